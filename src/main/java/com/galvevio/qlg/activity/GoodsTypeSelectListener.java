/*
 * Handles a tap on a goods type in the popup: it closes the popup, shows the type's name in
 * tv_type and stores its code in the activity's type field. The user sees the name while the code
 * is what gets kept. Long clicks are ignored.
 */
package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.cool.adapter.ItemSelectListener;

class GoodsTypeSelectListener implements ItemSelectListener {
    final AddMyGoodsActivity activity;

    GoodsTypeSelectListener(AddMyGoodsActivity addMyGoodsActivity) {
        this.activity = addMyGoodsActivity;
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    @Override
    public void onItemClick(final int position) {
        this.activity.pop.dismiss();
        this.activity.tv_type.setText(this.activity.mDatas2.get(position).getName());
        this.activity.type = this.activity.mDatas2.get(position).getCode();
    }
}
