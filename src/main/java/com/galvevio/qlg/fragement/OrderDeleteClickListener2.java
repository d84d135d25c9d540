package com.galvevio.qlg.fragement;

import android.view.View;

import com.galvevio.qlg.api.ApiRequests;

/**
 * Starts payment for the order at this position.
 */
class OrderDeleteClickListener2 implements View.OnClickListener {
    final AllOrderAdapter holder;
    final int position;

    OrderDeleteClickListener2(AllOrderAdapter adapter, int position) {
        this.holder = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Acts only when needReload is set.
        if (this.holder.fragment.needReload) {
            this.holder.fragment.needReload = false;
            ApiRequests.getToPay(this.holder.fragment.getActivity(), this.holder.fragment.orders.get(this.position).getId());
            // Restored right after the call, so the guard doesn't stay closed.
            this.holder.fragment.needReload = true;
        }
    }
}
