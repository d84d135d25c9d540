/*
 * Rechecks the network on click: when available it requests the collection list and swaps the wifi
 * notice for the box image, otherwise it shows the notice and hides the box.
 */
package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.cool.util.CommonUtils;
import com.galvevio.qlg.api.ApiRequests;

class WifiCheckClickListener implements View.OnClickListener {
    final VRIceBoxActivity activity;

    WifiCheckClickListener(VRIceBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isNetworkAvailable(activity)) {
            ApiRequests.getCollectionList(activity);
            activity.linear_wifi.setVisibility(View.GONE);
            activity.img_box.setVisibility(View.VISIBLE);
            return;
        }
        // Both views are set explicitly, so the result is the same whichever one was visible
        // before.
        activity.linear_wifi.setVisibility(View.VISIBLE);
        activity.img_box.setVisibility(View.GONE);
    }
}
