package com.galvevio.qlg.activity;

import android.view.View;
import android.widget.ImageView;

import com.galvevio.cool.view.FlyToPointAnimator;
import com.galvevio.qlg.api.ApiRequests;

/**
 * Adds one model of the product to the cart.
 */
class ModelAddListener implements View.OnClickListener{
    final MyOftenBuyModelAdapter holder;
    final int position;
    final ImageView icon;
    ModelAddListener(MyOftenBuyModelAdapter holder,int position,ImageView icon){
        this.holder=holder;
        this.position=position;
        this.icon=icon;
    }
    @Override
    public void onClick(View v) {
        if (holder.activity.editKey) {
            ApiRequests.addProductToCartFromList(holder.activity,holder.productId, holder.activity.mDatas_model.get(position).getId());
            // editKey is cleared so taps are ignored until it is set again; modelPosition records
            // the tapped row.
            holder.activity.addBox=true;
            holder.activity.editKey=false;
            holder.activity.modelPosition = position;
            new FlyToPointAnimator(holder.activity).flyFromView(icon, holder.activity.txt_num);
        }
    }
}
