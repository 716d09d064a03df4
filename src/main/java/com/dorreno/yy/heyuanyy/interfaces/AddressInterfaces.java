package com.dorreno.yy.heyuanyy.interfaces;

/**
 * DialogAddressSelecter returns the picked region and street as "region-street".
 */
public interface AddressInterfaces {
    void selecterAddress(String address);
}
