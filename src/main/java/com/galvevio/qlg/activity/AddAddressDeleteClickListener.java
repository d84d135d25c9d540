/*
 * Deletes the address being edited in AddAddressActivity: on click it sends a "DEL" operation for
 * the activity's id through ApiRequests.addressOperate, then closes the activity's popup.
 */
package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.qlg.api.ApiRequests;

class AddAddressDeleteClickListener implements View.OnClickListener {
    final AddAddressActivity activity;

    AddAddressDeleteClickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The six address fields go as empty strings; the id and the "DEL" code are what this call
        // supplies.
        ApiRequests.addressOperate(activity, activity.id, "", "", "", "", "", "", "DEL");
        activity.pop.dismiss();
    }
}
