package com.galvevio.qlg.fragement;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Second close button of the popup, and the popup's dismiss listener, so closing it with the
 * back key also re-arms needReload.
 */
class UnSendDismissAltClickListener implements View.OnClickListener, PopupWindow.OnDismissListener {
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

    @Override
    public void onDismiss() {
        this.fragment.needReload = true;
    }
}
