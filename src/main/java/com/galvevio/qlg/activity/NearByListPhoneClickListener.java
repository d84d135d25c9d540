/*
 * Dials the mobile number of the record at the captured position, reading it from the activity's
 * list at click time.
 */
package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.cool.util.AppUtil;

class NearByListPhoneClickListener implements View.OnClickListener {
    final NearByListAdapter adapter;
    final int position;

    NearByListPhoneClickListener(NearByListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppUtil.callPhone(adapter.activity, adapter.activity.mDatas.get(position).getMobile());
    }
}
