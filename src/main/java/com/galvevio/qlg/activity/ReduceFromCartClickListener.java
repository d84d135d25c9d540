/*
 * Handles the minus button on a model row in ProductDetailsActivity. Behind the same editKey gate
 * as AddToCartClickListener, it marks the change as a reduction, records the row and asks
 * ApiRequests to remove one unit of that model.
 */
package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.qlg.api.ApiRequests;

class ReduceFromCartClickListener implements View.OnClickListener {
    final int position;
    final ProductModelAdapter adapter;

    ReduceFromCartClickListener(ProductModelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.editKey) {
            // addBox false marks this request as lowering the count, as opposed to the add
            // listener's true.
            adapter.activity.addBox = false;
            adapter.activity.editKey = false;
            adapter.activity.modelPosition = position;
            ApiRequests.reduceShoppingCartSingleFromDetail(adapter.activity, adapter.activity.id, adapter.activity.mDatas.get(position).getId());
        }
    }
}
