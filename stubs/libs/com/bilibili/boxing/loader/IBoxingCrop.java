/*
 * Replacement for Boxing (bilibili, not served by Maven Central here): only the members this app
 * calls. The cropper the app implements (utils.photopick.BoxingUcrop).
 */
package com.bilibili.boxing.loader;

import com.bilibili.boxing.model.config.BoxingCropOption;

public interface IBoxingCrop {
    /**
     * Crops the image file at path to the option's aspect ratio and writes it as JPEG to the
     * option's destination Uri. Called off the main thread. Returns whether the file was written.
     */
    boolean crop(String path, BoxingCropOption option);
}
