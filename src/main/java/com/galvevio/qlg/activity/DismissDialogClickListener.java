/*
 * Closes the settings screen's myDialog on click; unlike the logout listener it sends no request
 * and keeps the token.
 */
package com.galvevio.qlg.activity;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final SettingActivity activity;

    DismissDialogClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        activity.myDialog.dismiss();
    }
}
