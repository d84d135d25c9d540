/*
 * Asks for confirmation before cancelling an unpaid order, opening showConfirmPopup with action 1
 * for this row.
 */
package com.galvevio.qlg.fragement;

import android.view.View;

class OrderCancelClickListener implements View.OnClickListener {

    final UnPayOrderAdapter adapter;
    final int position;

    OrderCancelClickListener(UnPayOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // loadEnabled is cleared first so a second tap cannot open another popup.
        // UnPayDismissListener sets it back to true, and selectedIndex records which row is
        // pending.
        if (adapter.fragment.loadEnabled) {
            adapter.fragment.loadEnabled = false;
            adapter.fragment.selectedIndex = position;
            adapter.fragment.showConfirmPopup(1, position);
        }
    }
}
