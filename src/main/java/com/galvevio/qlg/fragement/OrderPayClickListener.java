/*
 * Starts payment for the unpaid order at this row by sending a pay request with that order's id.
 */
package com.galvevio.qlg.fragement;

import android.view.View;

import com.galvevio.qlg.api.ApiRequests;

class OrderPayClickListener implements View.OnClickListener {

    final UnPayOrderAdapter adapter;
    final int position;

    OrderPayClickListener(UnPayOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Acts only while loadEnabled is true, that is, when the cancel or delete listener has not
        // cleared it. The flag remains true after the request.
        if (adapter.fragment.loadEnabled) {
            ApiRequests.getToPay(adapter.fragment.getActivity(), adapter.fragment.orders.get(position).getId());
            adapter.fragment.loadEnabled = true;
        }
    }
}
