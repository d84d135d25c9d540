package com.galvevio.qlg.fragement;

import android.view.View;

/**
 * Second close button of the order popup.
 */
class AllOrderDismissAltClickListener implements View.OnClickListener {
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
}
