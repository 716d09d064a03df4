/*
 * Replacement for Boxing (bilibili, not served by Maven Central here): only the members this app
 * calls. What the picker is asked for: one image or one video, with an optional crop. It travels
 * to the picker as a Serializable Intent extra.
 */
package com.bilibili.boxing.model.config;

import java.io.Serializable;

public class BoxingConfig implements Serializable {

    public enum Mode {
        SINGLE_IMG, VIDEO
    }

    private final Mode mMode;
    private BoxingCropOption mCropOption;
    /** Icon of a camera tile; kept as given, the picker here offers no camera tile. */
    private int mCameraRes;

    public BoxingConfig(Mode mode) {
        mMode = mode;
    }

    public BoxingConfig withCropOption(BoxingCropOption cropOption) {
        mCropOption = cropOption;
        return this;
    }

    public BoxingConfig needCamera(int cameraRes) {
        mCameraRes = cameraRes;
        return this;
    }

    public Mode getMode() {
        return mMode;
    }

    /** Null when no crop was asked for. */
    public BoxingCropOption getCropOption() {
        return mCropOption;
    }
}
