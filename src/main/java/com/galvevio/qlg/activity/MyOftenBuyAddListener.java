package com.galvevio.qlg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galvevio.cool.util.SpUtils;
import com.galvevio.cool.view.FlyToPointAnimator;
import com.galvevio.qlg.api.ApiRequests;

/**
 * Adds a product to the cart from the history list, with a fly-to-cart animation.
 */
class MyOftenBuyAddListener implements View.OnClickListener{
    final MyOftenBuyAdapter holder;
    final int position;
    final ImageView icon;
    MyOftenBuyAddListener(MyOftenBuyAdapter holder,int position,ImageView icon){
        this.holder=holder;
        this.position=position;
        this.icon=icon;
    }
    @Override
    public void onClick(View v) {
        if (holder.activity.editKey) {
            // No stored token means not logged in: open login and leave editKey set so taps still
            // work.
            if (TextUtils.isEmpty(SpUtils.getString(holder.activity, "token"))) {
                holder.activity.editKey=true;
                holder.activity.startActivity(new Intent(holder.activity, LoginSMSActivity.class));
            } else {
                holder.activity.groupPosition = position;
                // Products with models go to the model picker; groupPosition records which row
                // opened it.
                if (holder.activity.mDatas.get(position).getHasModel().equalsIgnoreCase("Y")) {
                    holder.activity.editKey=true;
                    holder.activity.initPopForType(holder.activity.mDatas.get(position).getId(), holder.activity.mDatas.get(position).getPrice());
                } else {
                    // addBox marks the pending request as an add rather than a reduce; editKey is
                    // cleared so further taps are ignored.
                    holder.activity.addBox=true;
                    holder.activity.editKey=false;
                    // No model row is affected, so the answer leaves the model list alone.
                    holder.activity.modelPosition = -1;
                    new FlyToPointAnimator(holder.activity).flyFromView(icon, holder.activity.txt_num);
                    ApiRequests.addProductToCartFromList(holder.activity, holder.activity.mDatas.get(position).getId(), "");
                }
            }
        }
    }
}
