package com.dorreno.yy.heyuanyy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/**
 * Saves pictures to the system gallery.
 */
public class ImageUtils {

    /**
     * Inserts the bitmap into the gallery with the given title; blocking, run it off the main
     * thread.
     *
     * @return false if the gallery refused it
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String name) {
        try {
            String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, name);
            return uri != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
