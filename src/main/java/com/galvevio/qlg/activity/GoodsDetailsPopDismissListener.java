/*
 * Manual close of the goods detail popup: it only dismisses activity.pop and sends no request.
 */
package com.galvevio.qlg.activity;

import android.view.View;

/**
 * 商品详情弹框手动关闭事件
 */
class GoodsDetailsPopDismissListener implements View.OnClickListener {
    final GoodsDetailsActivity activity;

    GoodsDetailsPopDismissListener(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pop.dismiss();
    }
}
