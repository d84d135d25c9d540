/*
 * Confirm button of UnSendFragement's popup. It dismisses the popup on every tap. Only code 2
 * clears needReload and sends finishOrder for the order at position.
 */
package com.galvevio.qlg.fragement;

import android.view.View;

import com.galvevio.qlg.api.ApiRequests;

class UnSendCancelClickListener implements View.OnClickListener {
    final int action;
    final UnSendFragement fragment;
    final int position;

    UnSendCancelClickListener(UnSendFragement fragment, int action, int position) {
        this.fragment = fragment;
        this.action = action;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first lets the dismiss step finish before needReload is cleared below.
        this.fragment.popupWindow.dismiss();
        switch (this.action) {
            case 2:
                // Dismissing re-armed needReload; it stays cleared until the answer arrives.
                this.fragment.needReload = false;
                // The order id is read at tap time, so it comes from the orders list as it stands
                // then.
                ApiRequests.finishOrder(this.fragment.getActivity(), this.fragment.orders.get(this.position).getId());
                return;
            // Other codes send nothing and leave needReload in whatever state the dismiss left it.
            default:
                return;
        }
    }
}
