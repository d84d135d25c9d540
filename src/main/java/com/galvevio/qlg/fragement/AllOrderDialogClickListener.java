package com.galvevio.qlg.fragement;

import android.view.View;

import com.galvevio.qlg.api.ApiRequests;

/**
 * Confirm button of the order popup.
 */
class AllOrderDialogClickListener implements View.OnClickListener {
    final int action;
    final AllOrderFragement fragment;
    final int position;

    AllOrderDialogClickListener(AllOrderFragement fragment, int action, int position) {
        this.fragment = fragment;
        this.action = action;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The popup closes before any request is sent. Dismissing re-armed needReload; it stays
        // cleared until the answer arrives.
        this.fragment.popupWindow.dismiss();
        this.fragment.needReload = false;
        // Action codes: 1 cancels, 2 finishes, 3 deletes the order at position. The callers pass
        // no other code.
        switch (this.action) {
            case 1:
                ApiRequests.cancelOrder(this.fragment.getActivity(), this.fragment.orders.get(this.position).getId());
                return;
            case 2:
                ApiRequests.finishOrder(this.fragment.getActivity(), this.fragment.orders.get(this.position).getId());
                return;
            case 3:
                ApiRequests.deleteOrder(this.fragment.getActivity(), this.fragment.orders.get(this.position).getId());
                return;
            default:
                return;
        }
    }
}
