/*
 * Handles the minus button on a search result product. Behind editKey, a product with models opens
 * the model choice with its id and price. Any other product has one unit removed directly, with an
 * empty model id, and modelPosition -1.
 */
package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.qlg.api.ApiRequests;

class SearchProductReduceListener implements View.OnClickListener {
    final int position;
    final SearchProductAdapter adapter;

    SearchProductReduceListener(SearchProductAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.editKey) {
            adapter.activity.groupPosition = position;
            // "Y" in any case keeps editKey true and hands over to initPopForType, as the plus
            // button does.
            if (adapter.activity.mDatas.get(position).getHasModel().equalsIgnoreCase("Y")) {
                adapter.activity.editKey = true;
                adapter.activity.initPopForType(adapter.activity.mDatas.get(position).getId(), adapter.activity.mDatas.get(position).getPrice());
            } else {
                // addBox false marks a reduction so it can be told apart from an add on the shared
                // activity.
                adapter.activity.addBox = false;
                adapter.activity.editKey = false;
                // No model row is affected, so the answer leaves the model list alone.
                adapter.activity.modelPosition = -1;
                ApiRequests.reduceShoppingCartSingleWithDialog(adapter.activity, adapter.activity.mDatas.get(position).getId(), "");
            }
        }
    }
}
