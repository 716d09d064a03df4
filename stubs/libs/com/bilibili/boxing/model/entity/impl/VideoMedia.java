/*
 * Replacement for Boxing (bilibili, not served by Maven Central here): only the members this app
 * calls. A picked video file.
 */
package com.bilibili.boxing.model.entity.impl;

import com.bilibili.boxing.model.entity.BaseMedia;

public class VideoMedia extends BaseMedia {

    public VideoMedia(String path) {
        super(path);
    }
}
