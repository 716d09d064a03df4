package com.dorreno.yy.heyuanyy.interfaces;

/**
 * DialogOutLogin: the user confirmed logging out.
 */
public interface OutLoginInterfaces {
    void outLogin();
}
