/*
 * Replacement for Boxing (bilibili, not served by Maven Central here): only the members this app
 * calls.
 */
package com.bilibili.boxing.utils;

import android.content.Context;

import java.io.File;

public class BoxingFileHelper {

    /**
     * The "boxing" folder of the app's external cache dir, created if needed; "" when external
     * storage is not available (the app then shows boxing_storage_deny).
     */
    public static String getCacheDir(Context context) {
        File cache = context.getExternalCacheDir();
        if (cache == null) {
            return "";
        }
        File dir = new File(cache, "boxing");
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        return dir.getAbsolutePath();
    }
}
