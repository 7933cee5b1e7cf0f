/*
 * Holds the two fields read from the map returned by an Alipay payment call.
 */
package cn.com.talnobex.evcharge.util;

import java.util.Map;

/**
 * Result map of an Alipay payment: "resultStatus" ("9000" is paid) and "result".
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            // A missing key leaves its field null. A null map leaves both fields null.
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
