// Stand-in for the Ping++ payment SDK's Pingpp: a billing stand-in that answers unpaid ("cancel")
// through PaymentActivity's result under REQUEST_CODE_PAYMENT; only a test's own call answers paid.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 1;

    private static String testPayResult;

    /** Test hook, off by default: the pay_result the next payments answer ("success", ...); null answers "cancel" again. */
    public static void setTestPayResult(String payResult) {
        testPayResult = payResult;
    }

    static String payResult() {
        return testPayResult != null ? testPayResult : "cancel";
    }

    /**
     * The charge is ignored, where the library hands it to the payment channel it names.
     */
    public static void createPayment(Activity activity, String charge) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
}
