package com.dorreno.yy.heyuanyy.interfaces;

/**
 * AllAdapter tells the cart screen that a selection changed, so it recounts the total.
 */
public interface ShopCartInterfaces {
    void cartRefresh();
}
