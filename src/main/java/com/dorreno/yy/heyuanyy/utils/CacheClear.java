package com.dorreno.yy.heyuanyy.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 清除缓存: deletes the app's data except SharedPreferences, so login and settings survive.
 */
public class CacheClear {

    /**
     * Internal and external cache, databases and files of the app.
     */
    public static void cleanApplicationDataNoSP(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
        deleteFilesByDirectory(new File(context.getApplicationInfo().dataDir + "/databases"));
        deleteFilesByDirectory(context.getFilesDir());
    }

    /**
     * Deletes what is inside the directory, keeping the directory itself.
     */
    private static void deleteFilesByDirectory(File directory) {
        if (directory == null || !directory.isDirectory()) {
            return;
        }
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File item : files) {
            if (item.isDirectory()) {
                deleteFilesByDirectory(item);
            }
            item.delete();
        }
    }
}
