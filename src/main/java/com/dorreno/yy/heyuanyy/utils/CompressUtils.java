package com.dorreno.yy.heyuanyy.utils;

import android.graphics.Bitmap;

import com.dorreno.yy.heyuanyy.base.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Compresses a bitmap (e.g. a video thumbnail) into a JPEG file for upload.
 */
public class CompressUtils {

    /**
     * JPEG quality is lowered in steps of 10 until the data is at most 100 KB (or quality 10), and
     * written to &lt;millis&gt;.jpg in the app's cache directory (external if available).
     *
     * @return the file, or null if it could not be written
     */
    public static File compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.toByteArray().length / 1024 > 100 && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        File dir = BaseApplication.appContext.getExternalCacheDir();
        if (dir == null) {
            dir = BaseApplication.appContext.getCacheDir();
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
