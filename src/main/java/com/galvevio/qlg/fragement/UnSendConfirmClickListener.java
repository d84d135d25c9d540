/*
 * Opens the confirmation popup with action 2 for an order row of UnSendOrderAdapter when the
 * control bound to mDelete is tapped.
 */
package com.galvevio.qlg.fragement;

import android.view.View;

class UnSendConfirmClickListener implements View.OnClickListener {

    final UnSendOrderAdapter adapter;
    final int position;

    UnSendConfirmClickListener(UnSendOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // needReload is cleared before the popup opens, so further taps on this row or any other
        // do nothing until it is set true again.
        if (adapter.fragment.needReload) {
            adapter.fragment.needReload = false;
            adapter.fragment.showConfirmPopup(2, position);
        }
    }
}
