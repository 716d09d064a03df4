/*
 * Replacement for AppUpdate (com.azhon.appupdate, not served by Maven Central here): only the
 * members this app calls.
 */
package com.azhon.appupdate.listener;

public interface OnButtonClickListener {
    /** 升级 pressed. */
    int UPDATE = 0;
    /** 取消 pressed. */
    int CANCEL = 1;

    /** id: UPDATE or CANCEL. */
    void onButtonClick(int id);
}
