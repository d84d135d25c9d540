/*
 * Starts a phone call, through AppUtil.callPhone, to the contact in the detail of the product that
 * GoodsDetailsActivity is showing.
 */
package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.cool.util.AppUtil;

/**
 * 联系商家按钮
 */
class ContactClickListener implements View.OnClickListener {
    final GoodsDetailsActivity activity;

    ContactClickListener(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtil.callPhone(activity, activity.handProductEntity.getDetail().getContact());
    }
}
