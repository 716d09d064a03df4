package com.dorreno.yy.heyuanyy.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic for display values.
 */
public class PhoneUtils {

    /**
     * v1 / v2 rounded half-up to scale decimals, e.g. div(1234, 1000, 1) = 1.2.
     *
     * @throws IllegalAccessException if scale is negative
     */
    public static double div(double v1, double v2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
