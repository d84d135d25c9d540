/*
 * Splash screen: it requests the app configuration, then after two seconds sends message 999 to a
 * StartHandler that holds this activity.
 */
package com.galvevio.qlg.activity;

import android.os.Bundle;
import android.os.Handler;

import com.galvevio.cool.view.CoolBaseActivity;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.app.App;

public class StartActivity extends CoolBaseActivity {

    Handler mHandler =new StartHandler(this);

    private void findViews() {
        ApiRequests.getConfig(this);
        // The message is sent after 2000 ms whether or not the configuration request has finished.
        mHandler.sendEmptyMessageDelayed(999, 2000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        App.getInstance().addActivity(this);
        findViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Leaving before the delay ends drops message 999, so no next screen opens afterwards.
        mHandler.removeMessages(999);
        super.onDestroy();
    }

}
