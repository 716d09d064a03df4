/*
 * Replacement for Boxing (bilibili, not served by Maven Central here): only the members this app
 * calls. The image loader the app implements (utils.photopick.BoxingGlideLoader).
 */
package com.bilibili.boxing.loader;

import android.widget.ImageView;

public interface IBoxingMediaLoader {
    /**
     * Shows a width x height thumbnail of the local image or video file absPath in img.
     */
    void displayThumbnail(ImageView img, String absPath, int width, int height);
}
