package com.galvevio.qlg.fragement;

import android.view.View;

/**
 * Second close button of the popup.
 */
class UnSendDismissAltClickListener implements View.OnClickListener {
    final UnSendFragement fragment;

    UnSendDismissAltClickListener(UnSendFragement unSendFragement) {
        this.fragment = unSendFragement;
    }

    @Override
    public void onClick(View v) {
        // Re-arms needReload so order actions can open a popup again.
        this.fragment.needReload = true;
        this.fragment.popupWindow.dismiss();
    }
}
