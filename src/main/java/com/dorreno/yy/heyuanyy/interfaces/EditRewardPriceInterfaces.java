package com.dorreno.yy.heyuanyy.interfaces;

/**
 * DialogEditRewardPrice returns the amount typed in.
 */
public interface EditRewardPriceInterfaces {
    void editPrice(String price);
}
