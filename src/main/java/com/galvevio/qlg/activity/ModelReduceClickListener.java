/*
 * Removes one unit of a product model from the cart behind the same editKey gate: it marks the
 * operation as a reduce with addBox false, stores the row, then sends the request.
 */
package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.qlg.api.ApiRequests;

/**
 * 减少购物车系列详情处理事件
 */
class ModelReduceClickListener implements View.OnClickListener {
    final GoBuyModelAdapter adapter;
    final int position;

    ModelReduceClickListener(GoBuyModelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.editKey) {

            // The flags are set before the request goes out, and no animation runs for a reduce.
            adapter.activity.addBox = false;

            adapter.activity.editKey = false;
            adapter.activity.modelPosition = position;

            ApiRequests.reduceShoppingCartSingleFromList(adapter.activity, adapter.productId, adapter.activity.mDatas_model.get(position).getId());
        }
    }
}
