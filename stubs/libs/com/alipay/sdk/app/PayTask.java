/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app): only the members this app calls. The served
 * SDK calls Alipay's servers, which are not reachable here, so this one never pays: payV2 answers
 * at once with resultStatus 6002 (network error, not paid), an empty result and a memo.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Keys resultStatus, result and memo, as the app's PayResult reads them. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6002");
        result.put("result", "");
        result.put("memo", "网络连接出错，支付未完成");
        return result;
    }
}
