package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.qlg.api.ApiRequests;

class ModelReduceListener implements View.OnClickListener{
    final MyOftenBuyModelAdapter holder;
    final int position;
    ModelReduceListener(MyOftenBuyModelAdapter holder,int position){
        this.holder=holder;
        this.position=position;
    }
    @Override
    public void onClick(View v) {
        // Only acts while editKey is set. Clearing it ignores further taps, and addBox false marks
        // the request as a reduce.
        if (holder.activity.editKey) {
            holder.activity.addBox=false;
            holder.activity.editKey=false;
            holder.activity.modelPosition = position;
            ApiRequests.reduceShoppingCartSingleFromCart(holder.activity,holder.productId, holder.activity.mDatas_model.get(position).getId());
        }
    }
}
