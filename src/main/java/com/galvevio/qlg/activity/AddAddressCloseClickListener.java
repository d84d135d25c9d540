/*
 * Dismisses the activity's pop popup on click, leaving the AddAddressActivity screen itself open.
 */
package com.galvevio.qlg.activity;

import android.view.View;

class AddAddressCloseClickListener implements View.OnClickListener {
    final AddAddressActivity activity;

    AddAddressCloseClickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pop.dismiss();
    }
}
