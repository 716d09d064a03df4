package com.dorreno.yy.heyuanyy.interfaces;

/**
 * DialogZfbBindPrice returns the real name and the Alipay account typed in.
 */
public interface BindZfbInterfaces {
    void bingZfb(String name, String zh);
}
