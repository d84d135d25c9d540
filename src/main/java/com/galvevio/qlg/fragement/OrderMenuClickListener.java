/*
 * Runs the order action chosen in a confirmation popup. It closes the popup first, then sends a
 * cancel, finish or delete request for the order id at the stored position, selected by type 1, 2
 * or 3.
 */
package com.galvevio.qlg.fragement;

import android.view.View;

import com.galvevio.qlg.api.ApiRequests;

class OrderMenuClickListener implements View.OnClickListener {

    final UnPayFragement fragment;
    final int type;
    final int position;

    OrderMenuClickListener(UnPayFragement fragment, int type, int position) {
        this.fragment = fragment;
        this.type = type;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        fragment.popupWindow.dismiss();
        // Any other type value only dismisses the popup and sends no request.
        switch (type) {
            case 1:
                ApiRequests.cancelOrder(fragment
                        .getActivity(), fragment.orders.get(position).getId());
                break;
            case 2:
                ApiRequests.finishOrder(fragment
                        .getActivity(), fragment.orders.get(position).getId());
                break;
            case 3:
                ApiRequests.deleteOrder(fragment
                        .getActivity(), fragment.orders.get(position).getId());
                break;
        }
    }
}
