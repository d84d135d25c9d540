/*
 * Does the same as UnPayDismissListener: it dismisses popupWindow and restores loadEnabled so the
 * order row buttons respond again.
 */
package com.galvevio.qlg.fragement;

import android.view.View;

class UnPayDismissSecondListener implements View.OnClickListener {

    final UnPayFragement fragment;

    UnPayDismissSecondListener(UnPayFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.popupWindow.dismiss();
        fragment.loadEnabled = true;
    }
}
