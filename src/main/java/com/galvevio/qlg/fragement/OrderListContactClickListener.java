package com.galvevio.qlg.fragement;

import android.view.View;

import com.galvevio.cool.util.AppUtil;

/**
 * Dials the agent for an order in the AllOrderAdapter list, but only while the fragment's
 * needReload is true.
 */
class OrderListContactClickListener implements View.OnClickListener {

    final AllOrderAdapter owner;
    final int position;

    OrderListContactClickListener(AllOrderAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (owner.fragment.needReload) {
            AppUtil.callPhone(owner.fragment.getActivity(), owner.fragment.orders.get(position).getAgentMobile());
        }
    }
}
