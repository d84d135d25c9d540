/*
 * Closes the settings screen's pop window when clicked and does nothing else, so it acts as a
 * plain cancel.
 */
package com.galvevio.qlg.activity;

import android.view.View;

class CancelPopClickListener implements View.OnClickListener {
    final SettingActivity activity;

    CancelPopClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        activity.pop.dismiss();
    }
}
