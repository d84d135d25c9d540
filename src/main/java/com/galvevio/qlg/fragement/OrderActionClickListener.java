/*
 * Handles the action button of an order row. State "20" opens the operation popup with code 2, and
 * any other state opens it with code 3. needReload works as a one-shot guard: it is cleared before
 * opening, so more taps do nothing until a dismiss re-arms it.
 */
package com.galvevio.qlg.fragement;

import android.view.View;

class OrderActionClickListener implements View.OnClickListener {
    final AllOrderAdapter adapter;
    final int position;

    OrderActionClickListener(AllOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.fragment.orders.get(this.position).getState().equalsIgnoreCase("20")) {
            if (this.adapter.fragment.needReload) {
                this.adapter.fragment.needReload = false;
                this.adapter.fragment.showOperationPopup(2, this.position);
            }
        } else if (this.adapter.fragment.needReload) {
            this.adapter.fragment.needReload = false;
            this.adapter.fragment.showOperationPopup(3, this.position);
        }
    }
}
