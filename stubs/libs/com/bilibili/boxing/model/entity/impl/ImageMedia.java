/*
 * Replacement for Boxing (bilibili, not served by Maven Central here): only the members this app
 * calls. A picked (or cropped) image file. After a successful compress, getPath is the
 * compressed copy; the picked file itself is never rewritten.
 */
package com.bilibili.boxing.model.entity.impl;

import android.media.ExifInterface;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.ImageCompressor;

import java.io.File;
import java.io.IOException;

public class ImageMedia extends BaseMedia {

    /** Tags that tell where, when and with what the photo was taken. */
    private static final String[] PRIVATE_TAGS = {
            ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF,
            ExifInterface.TAG_GPS_ALTITUDE, ExifInterface.TAG_GPS_ALTITUDE_REF,
            ExifInterface.TAG_GPS_TIMESTAMP, ExifInterface.TAG_GPS_DATESTAMP,
            ExifInterface.TAG_GPS_PROCESSING_METHOD, ExifInterface.TAG_DATETIME,
            ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL};

    public ImageMedia(String path) {
        super(path);
    }

    /**
     * Writes a smaller JPEG copy through the compressor and points getPath at it. False (path
     * unchanged) when the image could not be read or written.
     */
    public boolean compress(ImageCompressor compressor) {
        File out = compressor.compress(new File(mPath));
        if (out == null) {
            return false;
        }
        mPath = out.getAbsolutePath();
        return true;
    }

    /**
     * Clears the location, date and device tags of the file at getPath, if it has any.
     */
    public void removeExif() {
        try {
            ExifInterface exif = new ExifInterface(mPath);
            boolean changed = false;
            for (String tag : PRIVATE_TAGS) {
                if (exif.getAttribute(tag) != null) {
                    exif.setAttribute(tag, null);
                    changed = true;
                }
            }
            if (changed) {
                exif.saveAttributes();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
