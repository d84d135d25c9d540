/*
 * Close button of UnSendFragement's popup: it re-arms needReload and then dismisses, so the row
 * buttons can open a popup again.
 */
package com.galvevio.qlg.fragement;

import android.view.View;

class UnSendDismissClickListener implements View.OnClickListener {
    final UnSendFragement fragment;

    UnSendDismissClickListener(UnSendFragement unSendFragement) {
        this.fragment = unSendFragement;
    }

    @Override
    public void onClick(View v) {
        this.fragment.needReload = true;
        this.fragment.popupWindow.dismiss();
    }
}
