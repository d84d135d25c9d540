package com.galvevio.qlg.fragement;

import android.view.View;

/**
 * State "20" opens popup action 2. Every other state opens action 3.
 */
class OrderActionClickListener implements View.OnClickListener {
    final AllOrderAdapter holder;
    final int position;

    OrderActionClickListener(AllOrderAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.holder.fragment.orders.get(this.position).getState().equalsIgnoreCase("20")) {
            // needReload guards against stacking popups. It is cleared before showing and set
            // again on dismiss.
            if (this.holder.fragment.needReload) {
                this.holder.fragment.needReload = false;
                this.holder.fragment.showOperationPopup(2, this.position);
            }
        } else if (this.holder.fragment.needReload) {
            this.holder.fragment.needReload = false;
            this.holder.fragment.showOperationPopup(3, this.position);
        }
    }
}
