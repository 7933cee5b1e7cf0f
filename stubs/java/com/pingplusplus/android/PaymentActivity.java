// Stand-in for Ping++'s payment screen: reaches no payment channel and at once returns the
// result the paying screen reads ("pay_result", "error_msg", "extra_msg").
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String payResult = Pingpp.payResult();
        Intent result = new Intent();
        result.putExtra("pay_result", payResult);
        result.putExtra("error_msg", "");
        result.putExtra("extra_msg", "");
        setResult(RESULT_OK, result);
        finish();
    }
}
