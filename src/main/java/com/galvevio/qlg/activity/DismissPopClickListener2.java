/*
 * Dismisses AddMyGoodsActivity's pop on click, exactly as CancelPopClickListener2 does, so pop
 * must already exist.
 */
package com.galvevio.qlg.activity;

import android.view.View;

class DismissPopClickListener2 implements View.OnClickListener {
    final AddMyGoodsActivity activity;

    DismissPopClickListener2(AddMyGoodsActivity addMyGoodsActivity) {
        this.activity = addMyGoodsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.pop.dismiss();
    }
}
