/*
 * Closes the settings screen's pop window on click and does nothing else; pop must be set when the
 * click arrives.
 */
package com.galvevio.qlg.activity;

import android.view.View;

class DismissPopClickListener implements View.OnClickListener {
    final SettingActivity activity;

    DismissPopClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        activity.pop.dismiss();
    }
}
