/*
 * Closes the unpaid-orders popup and sets loadEnabled back to true. This re-enables the row
 * actions that the cancel and delete listeners turned off before opening the popup.
 */
package com.galvevio.qlg.fragement;

import android.view.View;

class UnPayDismissListener implements View.OnClickListener {

    final UnPayFragement fragment;

    UnPayDismissListener(UnPayFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.popupWindow.dismiss();
        fragment.loadEnabled = true;
    }
}
