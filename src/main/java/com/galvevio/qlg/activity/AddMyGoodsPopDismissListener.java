/*
 * Dismisses the add-goods screen's pop window on any click; pop is read when the click arrives, so
 * it must already be set.
 */
package com.galvevio.qlg.activity;

import android.view.View;

class AddMyGoodsPopDismissListener implements View.OnClickListener {
    final AddMyGoodsActivity activity;

    AddMyGoodsPopDismissListener(AddMyGoodsActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        activity.pop.dismiss();
    }
}
