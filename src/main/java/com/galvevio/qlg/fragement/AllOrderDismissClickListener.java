/*
 * Close button of the order popup in AllOrderFragement: it dismisses the popup and re-arms
 * needReload, so the row buttons can open a popup again.
 */
package com.galvevio.qlg.fragement;

import android.view.View;

class AllOrderDismissClickListener implements View.OnClickListener {
    final AllOrderFragement fragment;

    AllOrderDismissClickListener(AllOrderFragement allOrderFragement) {
        this.fragment = allOrderFragement;
    }

    @Override
    public void onClick(View v) {
        this.fragment.popupWindow.dismiss();
        this.fragment.needReload = true;
    }
}
