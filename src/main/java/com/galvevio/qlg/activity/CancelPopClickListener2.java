/*
 * Dismisses AddMyGoodsActivity's pop on click and does nothing else, so pop must already exist.
 */
package com.galvevio.qlg.activity;

import android.view.View;

class CancelPopClickListener2 implements View.OnClickListener {
    final AddMyGoodsActivity activity;

    CancelPopClickListener2(AddMyGoodsActivity addMyGoodsActivity) {
        this.activity = addMyGoodsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.pop.dismiss();
    }
}
