/*
 * Closes the store box screen's pop window on any click; pop must already exist when the click
 * arrives.
 */
package com.galvevio.qlg.activity;

import android.view.View;

class StoreBoxDismissListener implements View.OnClickListener {
    final StoreBoxActivity activity;

    StoreBoxDismissListener(StoreBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pop.dismiss();
    }
}
