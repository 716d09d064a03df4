/*
 * Result of an Alipay PayTask.payV2 call, built from the map it returns (keys resultStatus,
 * result, memo). resultStatus "9000" = paid, "6001" = cancelled.
 */
package com.dorreno.yy.heyuanyy.bean;

import java.util.Map;

public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
