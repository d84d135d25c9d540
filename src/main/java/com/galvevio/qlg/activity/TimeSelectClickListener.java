/*
 * Confirms the delivery time picked in the store box popup, writes it to tv_time, closes the popup
 * and recalculates the total.
 */
package com.galvevio.qlg.activity;

import android.view.View;

class TimeSelectClickListener implements View.OnClickListener {
    final StoreBoxActivity activity;

    TimeSelectClickListener(StoreBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The immediate-delivery option is shown on its own; any other time gets mCurrentDay put
        // in front of it.
        if (activity.mCurrentTime.equalsIgnoreCase("即刻送，1小时达")) {
            activity.tv_time.setText(activity.mCurrentTime);
        } else {
            activity.tv_time.setText(activity.mCurrentDay + activity.mCurrentTime);
        }
        activity.pop.dismiss();
        activity.getAllTotalAmout();
    }
}
