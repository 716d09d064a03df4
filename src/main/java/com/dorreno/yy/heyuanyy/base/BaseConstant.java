/*
 * Global mutable login token shared across the app; it starts as an empty string.
 */
package com.dorreno.yy.heyuanyy.base;

public class BaseConstant {
    //登录标记
    /**
     * 登录标识
     */
    public static String TOKEN = "";

}
