/*
 * Handles the reduce button on a model row. While editing is allowed, it marks the action as a
 * removal, locks further edits, remembers the row and asks the server to take one of that model
 * out of the cart.
 */
package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.qlg.api.ApiRequests;

class ModelReduceListener implements View.OnClickListener{
    final MyOftenBuyModelAdapter adapter;
    final int position;
    ModelReduceListener(MyOftenBuyModelAdapter adapter,int position){
        this.adapter=adapter;
        this.position=position;
    }
    @Override
    public void onClick(View v) {
        // Unlike the add path, no animation plays here.
        if (adapter.activity.editKey) {
            adapter.activity.addBox=false;
            adapter.activity.editKey=false;
            adapter.activity.modelPosition = position;
            ApiRequests.reduceShoppingCartSingleFromCart(adapter.activity,adapter.productId, adapter.activity.mDatas_model.get(position).getId());
        }
    }
}
