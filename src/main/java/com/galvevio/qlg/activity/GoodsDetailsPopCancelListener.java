/*
 * Cancel button of the goods detail popup: it only dismisses activity.pop and sends no request.
 */
package com.galvevio.qlg.activity;

import android.view.View;

/**
 * 商品详情弹框取消事件
 */
class GoodsDetailsPopCancelListener implements View.OnClickListener {
    final GoodsDetailsActivity activity;

    GoodsDetailsPopCancelListener(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pop.dismiss();
    }
}
