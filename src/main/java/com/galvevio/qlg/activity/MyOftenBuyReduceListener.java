/*
 * Handles the reduce button on a purchase-history row while editing is allowed. A product marked
 * as having models reopens the model chooser popup so a model can be picked to reduce. A plain
 * product is reduced by one at once with an empty model id, marking the action as a removal and
 * locking further edits.
 */
package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.qlg.api.ApiRequests;

class MyOftenBuyReduceListener implements View.OnClickListener{
    final MyOftenBuyAdapter adapter;
    final int position;
    MyOftenBuyReduceListener(MyOftenBuyAdapter adapter,int position){
        this.adapter=adapter;
        this.position=position;
    }
    @Override
    public void onClick(View v) {
        if (adapter.activity.editKey) {
            adapter.activity.groupPosition = position;
            // Only "Y", in any case, counts as having models; any other value takes the direct
            // path.
            if (adapter.activity.mDatas.get(position).getHasModel().equalsIgnoreCase("Y")) {
                adapter.activity.editKey=true;
                adapter.activity.initPopForType(adapter.activity.mDatas.get(position).getId(), adapter.activity.mDatas.get(position).getPrice());
            } else {
                adapter.activity.addBox=false;
                adapter.activity.editKey=false;
                // No model row is affected, so the answer leaves the model list alone.
                adapter.activity.modelPosition = -1;
                ApiRequests.reduceShoppingCartSingleFromCart(adapter.activity, adapter.activity.mDatas.get(position).getId(),"");
            }
        }
    }
}
