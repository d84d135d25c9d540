/*
 * Applies a city tapped in the popup list of AddAddressActivity: shows its name, stores its area
 * code and name on the activity, then closes the popup.
 */
package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.cool.adapter.OnRecyclerItemClickListener;

/**
 * 城市选择监听
 */
class AddressCityListener implements OnRecyclerItemClickListener {
    final AddAddressActivity activity;

    AddressCityListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemViewClick(View view, int position) {

    }

    @Override
    public void onItemClick(int position) {
        // The position indexes activity.mDatas, so that list must match the rows the popup shows.
        activity.tv_city.setText(activity.mDatas.get(position).getName());
        activity.areacode = activity.mDatas.get(position).getAreacode();
        activity.city = activity.mDatas.get(position).getName();
        activity.pop.dismiss();
    }
}
