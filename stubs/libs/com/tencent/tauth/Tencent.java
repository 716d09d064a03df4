/*
 * Stand-in for the QQ open SDK (com.tencent.tauth, not served by Maven Central here): only the
 * members this app calls. There is no QQ app to hand a share to, so every share fails at once
 * through the listener's onError.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {
    /** Error code given to onError: QQ is not there. */
    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Answers listener.onError on the calling thread; the params are not sent anywhere. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "未安装QQ，无法分享", "appId=" + appId));
    }
}
