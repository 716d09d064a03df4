/*
 * Declares one string constant, the package's custom permission name for push messages.
 */
package com.dorreno.yy.heyuanyy;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.dorreno.yy.heyuanyy.permission.JPUSH_MESSAGE";

    }
}
