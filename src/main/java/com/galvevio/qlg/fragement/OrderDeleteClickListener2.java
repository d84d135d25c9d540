/*
 * Sends getToPay for the tapped order when needReload is set. The flag is cleared only around the
 * call and set back right after it returns, so the next tap passes the guard again.
 */
package com.galvevio.qlg.fragement;

import android.view.View;

import com.galvevio.qlg.api.ApiRequests;

class OrderDeleteClickListener2 implements View.OnClickListener {
    final AllOrderAdapter adapter;
    final int position;

    OrderDeleteClickListener2(AllOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.fragment.needReload) {
            this.adapter.fragment.needReload = false;
            ApiRequests.getToPay(this.adapter.fragment.getActivity(), this.adapter.fragment.orders.get(this.position).getId());
            this.adapter.fragment.needReload = true;
        }
    }
}
