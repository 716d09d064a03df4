/*
 * Replacement for Boxing (bilibili, not served by Maven Central here): only the members this app
 * calls. A picked local file; the picker returns a list of these (Serializable).
 */
package com.bilibili.boxing.model.entity;

import java.io.Serializable;

public abstract class BaseMedia implements Serializable {
    protected String mPath;

    public BaseMedia(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }
}
