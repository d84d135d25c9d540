/*
 * Minus-button handler for a goods row in GoBuyMoreActivity, ignored while editKey is false. Goods
 * with models open the model picker. Other goods clear editKey and send a reduce request for the
 * goods id with an empty second argument. Unlike the add handler, it has no login check and no
 * animation.
 */
package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.qlg.api.ApiRequests;

class ReduceClickListener implements View.OnClickListener {
    final GoodsListAdapter adapter;
    final int position;

    ReduceClickListener(GoodsListAdapter goodsListAdapter, int position) {
        this.adapter = goodsListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!this.adapter.activity.editKey) {
            return;
        }
        // groupPosition is recorded before the branch, so both the model-picker path and the
        // direct-request path see the tapped row.
        this.adapter.activity.groupPosition = this.position;
        if (this.adapter.activity.mDatas.get(this.position).getHasModel().equalsIgnoreCase("Y")) {
            this.adapter.activity.editKey = true;
            this.adapter.activity.initPopForType(this.adapter.activity.mDatas.get(this.position).getId(), this.adapter.activity.mDatas.get(this.position).getPrice());
            return;
        }
        // Setting addBox to false marks this request as a reduction, the counterpart of
        // AddToCartClickListener2 setting it to true.
        this.adapter.activity.addBox = false;
        this.adapter.activity.editKey = false;
        // No model row is affected, so the answer leaves the model list alone.
        this.adapter.activity.modelPosition = -1;
        ApiRequests.reduceShoppingCartSingleFromList(this.adapter.activity, this.adapter.activity.mDatas.get(this.position).getId(), "");
    }
}
