/*
 * Closing the popup returns to MainActivity, posts a ResetEvent2 carrying true on the default
 * EventBus, and finishes the payment activity.
 */
package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.qlg.event.ResetEvent2;

import org.greenrobot.eventbus.EventBus;

class PayMoneyCloseClickListener implements View.OnClickListener {
    final PayMoneyActivity activity;

    PayMoneyCloseClickListener(PayMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pop.dismiss();

        activity.startActivity(MainActivity.class);
        EventBus.getDefault().post(new ResetEvent2(true));
        activity.finish();
    }
}
