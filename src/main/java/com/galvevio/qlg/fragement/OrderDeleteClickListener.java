/*
 * Asks for confirmation before deleting an unpaid order, opening the popup with action 3 for this
 * row.
 */
package com.galvevio.qlg.fragement;

import android.view.View;

class OrderDeleteClickListener implements View.OnClickListener {

    final UnPayOrderAdapter adapter;
    final int position;

    OrderDeleteClickListener(UnPayOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Gated and cleared like the cancel listener, except that it leaves selectedIndex
        // unchanged.
        if (adapter.fragment.loadEnabled) {
            adapter.fragment.loadEnabled = false;
            adapter.fragment.showConfirmPopup(3, position);
        }
    }
}
