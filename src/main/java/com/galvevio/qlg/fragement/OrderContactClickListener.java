/*
 * Dials the agent mobile number of the order at this row of the unpaid-orders list.
 */
package com.galvevio.qlg.fragement;

import android.view.View;

import com.galvevio.cool.util.AppUtil;

class OrderContactClickListener implements View.OnClickListener {

    final UnPayOrderAdapter adapter;
    final int position;

    OrderContactClickListener(UnPayOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Dialing is skipped while loadEnabled is false, for example after the cancel or delete
        // listener has cleared it to open a confirmation popup.
        if (adapter.fragment.loadEnabled) {
            AppUtil.callPhone(adapter.fragment.getActivity(), adapter.fragment.orders.get(position).getAgentMobile());
        }
    }
}
