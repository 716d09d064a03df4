/*
 * Receives the code of a failed answer (status false) of a call whose RxObserve was built with a
 * context implementing this interface: "01" = not logged in, "02" = balance too low.
 */
package com.dorreno.yy.heyuanyy.interfaces;

public interface HttpErrorInterfaces {

    void httpError(String code);
}
