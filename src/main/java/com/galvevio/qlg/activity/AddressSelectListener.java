/*
 * Handles a tap on an address: it marks that row as selected and redraws the list so the tick
 * moves. It stores the community name as the activity's address and the address id under
 * "addressId" in preferences. It then looks up the agent by that id with empty coordinates. Long
 * clicks are ignored.
 */
package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.cool.adapter.ItemSelectListener;
import com.galvevio.cool.util.SpUtils;
import com.galvevio.qlg.api.ApiRequests;

class AddressSelectListener implements ItemSelectListener {
    final AddressListActivity activity;

    AddressSelectListener(AddressListActivity addressListActivity) {
        this.activity = addressListActivity;
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    @Override
    public void onItemClick(final int position) {
        this.activity.selectPosition = position;
        this.activity.mAdapter.notifyDataChanged();
        this.activity.address = this.activity.mDatas.get(this.activity.selectPosition).getCommunityName();
        SpUtils.putString(this.activity, "addressId", this.activity.mDatas.get(this.activity.selectPosition).getId());
        ApiRequests.getAgentLocateSilently(this.activity, this.activity.mDatas.get(position).getId(), "", "");
    }
}
