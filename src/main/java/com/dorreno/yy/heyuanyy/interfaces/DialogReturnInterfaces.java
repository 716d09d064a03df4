package com.dorreno.yy.heyuanyy.interfaces;

/**
 * Confirm of a RechargeDialog: returns the type code given to setContent ("1" = go to login, ...).
 */
public interface DialogReturnInterfaces {
    void dialogReturn(String type);
}
