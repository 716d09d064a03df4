/*
 * Stand-in for the QQ open SDK (com.tencent.tauth, not served by Maven Central here): only the
 * members this app calls. Exactly the three methods the app implements.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
