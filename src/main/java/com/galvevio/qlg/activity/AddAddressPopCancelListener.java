/*
 * Click handler that dismisses the add-address screen's pop window whenever the view it is
 * attached to is clicked.
 */
package com.galvevio.qlg.activity;

import android.view.View;

class AddAddressPopCancelListener implements View.OnClickListener {
    final AddAddressActivity activity;

    AddAddressPopCancelListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        activity.pop.dismiss();
    }
}
