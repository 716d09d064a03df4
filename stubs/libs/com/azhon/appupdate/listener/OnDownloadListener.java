/*
 * Replacement for AppUpdate (com.azhon.appupdate, not served by Maven Central here): only the
 * members this app calls. Called on the main thread.
 */
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {
    void start();

    /** max: the apk's size in bytes (-1 when the server does not say), progress: bytes so far. */
    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
