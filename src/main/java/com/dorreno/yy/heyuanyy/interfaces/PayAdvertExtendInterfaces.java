package com.dorreno.yy.heyuanyy.interfaces;

/**
 * AdvertExtendPayDialog returns the chosen payment (true = Alipay, false = WeChat) and the id of
 * the chosen item.
 */
public interface PayAdvertExtendInterfaces {
    void payType(boolean zfbPay, String priceId);
}
