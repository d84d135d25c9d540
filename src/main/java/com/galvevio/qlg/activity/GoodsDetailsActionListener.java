/*
 * Closes the detail popup first, then asks the server through ApiRequests.deleteGoods to remove
 * the goods whose id GoodsDetailsActivity holds.
 */
package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.qlg.api.ApiRequests;

/**
 * 商品详情下架处理事件
 */
class GoodsDetailsActionListener implements View.OnClickListener {
    final GoodsDetailsActivity activity;

    GoodsDetailsActionListener(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pop.dismiss();
        ApiRequests.deleteGoods(activity, activity.id);
    }
}
