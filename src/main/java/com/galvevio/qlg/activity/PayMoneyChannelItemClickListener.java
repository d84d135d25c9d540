/*
 * Selects a payment channel only when it is enabled, storing its position and channel code on the
 * activity and redrawing the list so the tick moves; a disabled channel shows a toast saying it is
 * not yet available.
 */
package com.galvevio.qlg.activity;

import android.view.View;
import android.widget.AdapterView;

import com.galvevio.cool.util.AppUtil;

class PayMoneyChannelItemClickListener implements AdapterView.OnItemClickListener {
    final PayMoneyActivity activity;

    PayMoneyChannelItemClickListener(PayMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.mDatas_pay.get(position).getEnabled().equalsIgnoreCase("Y")) {
            activity.selectPosition = position;
            activity.payChannel = activity.mDatas_pay.get(position).getChannel();
            activity.mAdapter_pay.notifyDataSetChanged();
        } else {
            AppUtil.showToast(activity, "该支付渠道暂未开通");
        }
    }
}
