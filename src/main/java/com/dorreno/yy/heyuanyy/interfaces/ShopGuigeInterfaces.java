package com.dorreno.yy.heyuanyy.interfaces;

/**
 * ShopBuyDialog returns its mode ("1" buy, "2" cart, "3" choose), the quantity and the chosen
 * specification's commodity id.
 */
public interface ShopGuigeInterfaces {
    void guigeReturn(String type, String num, String id);
}
