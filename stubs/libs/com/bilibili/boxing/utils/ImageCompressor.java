/*
 * Replacement for Boxing (bilibili, not served by Maven Central here): only the members this app
 * calls. Scales an image down to at most MAX_SIDE pixels on its longer side and writes it as a
 * JPEG copy into Boxing's cache dir (the app's cache dir when there is none).
 */
package com.bilibili.boxing.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private final File mOutDir;

    public ImageCompressor(Context context) {
        String dir = BoxingFileHelper.getCacheDir(context);
        mOutDir = TextUtils.isEmpty(dir) ? context.getCacheDir() : new File(dir);
    }

    /**
     * The compressed copy of src, or null when src cannot be decoded or the copy not written.
     */
    public File compress(File src) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (longer / (opts.inSampleSize * 2) >= MAX_SIDE) {
            opts.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(src.getAbsolutePath(), opts);
        if (bitmap == null) {
            return null;
        }
        float scale = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        File out = new File(mOutDir, "compress_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(out);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)) {
                return null;
            }
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            bitmap.recycle();
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
