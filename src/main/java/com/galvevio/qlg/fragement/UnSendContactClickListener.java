/*
 * Dials the agent mobile number of the order at this row of the UnSendFragement list.
 */
package com.galvevio.qlg.fragement;

import android.view.View;

import com.galvevio.cool.util.AppUtil;

class UnSendContactClickListener implements View.OnClickListener {

    final UnSendOrderAdapter adapter;
    final int position;

    UnSendContactClickListener(UnSendOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Skipped while needReload is false, for example after UnSendConfirmClickListener has
        // cleared it to open its popup.
        if (adapter.fragment.needReload) {
            AppUtil.callPhone(adapter.fragment.getActivity(), adapter.fragment.orders.get(position).getAgentMobile());
        }
    }
}
