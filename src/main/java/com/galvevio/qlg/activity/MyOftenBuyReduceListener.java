package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.qlg.api.ApiRequests;

/**
 * Lowers a product's cart count from the history list.
 */
class MyOftenBuyReduceListener implements View.OnClickListener{
    final MyOftenBuyAdapter holder;
    final int position;
    MyOftenBuyReduceListener(MyOftenBuyAdapter holder,int position){
        this.holder=holder;
        this.position=position;
    }
    @Override
    public void onClick(View v) {
        // editKey works as a lock. It is cleared before a request, so later taps are ignored until
        // it is set again.
        if (holder.activity.editKey) {
            holder.activity.groupPosition = position;
            // Products with models open the model picker instead of changing the cart directly.
            if (holder.activity.mDatas.get(position).getHasModel().equalsIgnoreCase("Y")) {
                holder.activity.editKey=true;
                holder.activity.initPopForType(holder.activity.mDatas.get(position).getId(), holder.activity.mDatas.get(position).getPrice());
            } else {
                holder.activity.addBox=false;
                holder.activity.editKey=false;
                // No model row is affected, so the answer leaves the model list alone.
                holder.activity.modelPosition = -1;
                ApiRequests.reduceShoppingCartSingleFromCart(holder.activity, holder.activity.mDatas.get(position).getId(),"");
            }
        }
    }
}
