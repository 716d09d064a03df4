/*
 * Replacement for lib_zxing (com.uuzuche.lib_zxing, not served by Maven Central here): only the
 * members this app calls.
 */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {

    /**
     * The library measured the screen here for its scan view, which this replacement does not
     * have; nothing to set up for createImage.
     */
    public static void initDisplayOpinion(Context context) {
    }
}
