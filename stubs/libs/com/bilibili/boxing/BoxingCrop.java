/*
 * Replacement for Boxing (bilibili, not served by Maven Central here): only the members this app
 * calls. Holds the cropper the app registers at start-up; the picker crops through it.
 */
package com.bilibili.boxing;

import com.bilibili.boxing.loader.IBoxingCrop;
import com.bilibili.boxing.model.config.BoxingCropOption;

public class BoxingCrop {
    private static final BoxingCrop INSTANCE = new BoxingCrop();

    private IBoxingCrop mCrop;

    private BoxingCrop() {
    }

    public static BoxingCrop getInstance() {
        return INSTANCE;
    }

    public void init(IBoxingCrop crop) {
        mCrop = crop;
    }

    /**
     * Crops the image at path into the option's destination. Blocking: call it off the main
     * thread. False when no cropper was registered or the crop failed.
     */
    public boolean crop(String path, BoxingCropOption option) {
        return mCrop != null && mCrop.crop(path, option);
    }
}
