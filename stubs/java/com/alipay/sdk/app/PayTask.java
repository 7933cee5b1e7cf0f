// Stand-in for the Alipay SDK's PayTask: a billing stand-in that answers unpaid (resultStatus
// 6001, cancelled); only a test's own call makes it answer another status such as 9000 (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String testResultStatus;

    public PayTask(Activity activity) {
    }

    /** Test hook, off by default: the resultStatus the next payments answer; null answers "6001" again. */
    public static void setTestResultStatus(String resultStatus) {
        testResultStatus = resultStatus;
    }

    /**
     * Ignores orderInfo and returns at once; the Alipay SDK runs its payment flow.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", testResultStatus != null ? testResultStatus : "6001");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
