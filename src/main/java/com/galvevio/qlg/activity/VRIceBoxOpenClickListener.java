/*
 * On click, requests the collection list, swaps the box image for the drag grid and calls
 * setmTopRightVisible with 1; the request starts before the views change.
 */
package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.qlg.api.ApiRequests;

class VRIceBoxOpenClickListener implements View.OnClickListener {
    final VRIceBoxActivity activity;

    VRIceBoxOpenClickListener(VRIceBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ApiRequests.getCollectionList(activity);
        activity.img_box.setVisibility(View.GONE);
        activity.mDragGridView.setVisibility(View.VISIBLE);
        activity.setmTopRightVisible(1);
    }
}
