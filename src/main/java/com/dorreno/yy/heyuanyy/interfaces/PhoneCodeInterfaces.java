package com.dorreno.yy.heyuanyy.interfaces;

/**
 * PhoneCodeDialog returns the SMS code typed in.
 */
public interface PhoneCodeInterfaces {
    void returnCode(String code);
}
