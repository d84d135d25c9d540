/*
 * Removes one unit of a model from the cart in SearchResultActivity. Behind the editKey gate it
 * marks a reduction for the row and calls reduceShoppingCartSingleWithDialog with the product id
 * and the model's id.
 */
package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.qlg.api.ApiRequests;

class SearchModelReduceListener implements View.OnClickListener {
    final int position;
    final SearchModelAdapter adapter;

    SearchModelReduceListener(SearchModelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.editKey) {
            adapter.activity.addBox = false;
            adapter.activity.editKey = false;
            adapter.activity.modelPosition = position;
            ApiRequests.reduceShoppingCartSingleWithDialog(adapter.activity, adapter.productId, adapter.activity.mDatas_model.get(position).getId());
        }
    }
}
