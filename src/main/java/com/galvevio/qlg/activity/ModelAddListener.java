/*
 * Handles the add button on a model row in the often-buy popup. While editing is allowed, it asks
 * the server to add the chosen model of the adapter's product to the cart, records the direction
 * and row for the reply, and plays a fly-to-cart animation.
 */
package com.galvevio.qlg.activity;

import android.view.View;
import android.widget.ImageView;

import com.galvevio.cool.view.FlyToPointAnimator;
import com.galvevio.qlg.api.ApiRequests;

class ModelAddListener implements View.OnClickListener{
    final MyOftenBuyModelAdapter adapter;
    final int position;
    final ImageView icon;
    ModelAddListener(MyOftenBuyModelAdapter adapter,int position,ImageView icon){
        this.adapter=adapter;
        this.position=position;
        this.icon=icon;
    }
    @Override
    public void onClick(View v) {
        // editKey works as a lock: it is cleared here, so later taps are ignored until something
        // sets it again.
        if (adapter.activity.editKey) {
            ApiRequests.addProductToCartFromList(adapter.activity,adapter.productId, adapter.activity.mDatas_model.get(position).getId());
            adapter.activity.addBox=true;
            adapter.activity.editKey=false;
            adapter.activity.modelPosition = position;
            new FlyToPointAnimator(adapter.activity).flyFromView(icon, adapter.activity.txt_num);
        }
    }
}
