package com.dorreno.yy.heyuanyy.utils.photopick;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.bilibili.boxing.loader.IBoxingCrop;
import com.bilibili.boxing.model.config.BoxingCropOption;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Cropper of the Boxing picker: cuts the largest centred area of the option's aspect ratio out of
 * the picked image (the whole image when no ratio is set), turned upright by its EXIF orientation,
 * and writes it as JPEG to the option's destination. No crop screen.
 */
public class BoxingUcrop implements IBoxingCrop {
    /** Longer side the picked image is decoded down to, to keep the bitmap in memory bounds. */
    private static final int MAX_SIDE = 2048;
    private static final int QUALITY = 90;

    @Override
    public boolean crop(String path, BoxingCropOption option) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return false;
        }
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (longer / opts.inSampleSize > MAX_SIDE) {
            opts.inSampleSize *= 2;
        }
        Bitmap src = BitmapFactory.decodeFile(path, opts);
        if (src == null) {
            return false;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        Matrix matrix = new Matrix();
        int degrees = rotation(path);
        matrix.postRotate(degrees);
        // Ratio of the upright image: width and height swap for a quarter turn.
        int uprightW = degrees % 180 == 0 ? w : h;
        int uprightH = degrees % 180 == 0 ? h : w;
        float x = option.getAspectRatioX();
        float y = option.getAspectRatioY();
        int cropW = uprightW;
        int cropH = uprightH;
        if (x > 0 && y > 0) {
            if (uprightW * y > uprightH * x) {
                cropW = Math.max(1, Math.round(uprightH * x / y));
            } else {
                cropH = Math.max(1, Math.round(uprightW * y / x));
            }
        }
        // The crop rectangle in the unrotated bitmap.
        int srcW = degrees % 180 == 0 ? cropW : cropH;
        int srcH = degrees % 180 == 0 ? cropH : cropW;
        Bitmap out = Bitmap.createBitmap(src, (w - srcW) / 2, (h - srcH) / 2, srcW, srcH, matrix, true);

        OutputStream os = null;
        try {
            // The app's destinations are file:// Uris in Boxing's cache dir.
            os = new FileOutputStream(option.getDestination().getPath());
            return out.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
            if (out != src) {
                out.recycle();
            }
            src.recycle();
        }
    }

    private static int rotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
