// Stand-in for the Ping++ payment activity that the app starts as <package>.wxapi.WXPayEntryActivity
// with the extra "com.pingplusplus.android.PaymentActivity.CHARGE" (a billing stand-in). It takes
// no payment: it finishes at once with RESULT_OK and pay_result "cancel". Only test code may change
// the answer, through the package-private field below.
package com.galvevio.qlg.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class WXPayEntryActivity extends Activity {

    /** What the payment answers; set only by tests. */
    static String answer = "cancel";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("WXPayEntryActivity(stub)", "charge " + getIntent().getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE") + " -> " + answer);
        Intent data = new Intent();
        data.putExtra("pay_result", answer);
        data.putExtra("error_msg", "success".equals(answer) ? "" : "no payment in this build");
        data.putExtra("extra_msg", "");
        setResult(RESULT_OK, data);
        finish();
    }
}
