package com.galvevio.qlg.fragement;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Second close button of the order popup, and the popup's dismiss listener, so closing it with
 * the back key also re-arms needReload.
 */
class AllOrderDismissAltClickListener implements View.OnClickListener, PopupWindow.OnDismissListener {
    final AllOrderFragement fragment;

    AllOrderDismissAltClickListener(AllOrderFragement allOrderFragement) {
        this.fragment = allOrderFragement;
    }

    @Override
    public void onClick(View v) {
        // Re-enables the order buttons that wait on needReload.
        this.fragment.needReload = true;
        this.fragment.popupWindow.dismiss();
    }

    @Override
    public void onDismiss() {
        this.fragment.needReload = true;
    }
}
