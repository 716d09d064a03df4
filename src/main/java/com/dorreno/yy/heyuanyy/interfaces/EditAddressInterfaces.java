package com.dorreno.yy.heyuanyy.interfaces;

/**
 * DialogEditMyAddress returns the edited address; addressId is empty for a new one.
 */
public interface EditAddressInterfaces {
    void returnAddress(String name, String phone, String address, String addressId, String defaultAddr);
}
