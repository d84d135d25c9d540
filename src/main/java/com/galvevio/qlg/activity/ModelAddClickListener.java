/*
 * Adds one unit of a product model to the cart when editKey allows. It sends the add request,
 * records the operation and the row on the activity, then flies an animation from the add button
 * to the cart count.
 */
package com.galvevio.qlg.activity;

import android.view.View;
import android.widget.ImageView;

import com.galvevio.cool.view.FlyToPointAnimator;
import com.galvevio.qlg.api.ApiRequests;

/**
 * 添加购物车系列详情处理
 */
class ModelAddClickListener implements View.OnClickListener {
    final GoBuyModelAdapter adapter;
    final int position;
    final ImageView addButton;

    ModelAddClickListener(GoBuyModelAdapter adapter, int position, ImageView addButton) {
        this.adapter = adapter;
        this.position = position;
        this.addButton = addButton;
    }

    @Override
    public void onClick(View v) {
        // editKey is cleared here, so taps on any row do nothing until it is set true again; this
        // keeps one cart request pending at a time.
        if (adapter.activity.editKey) {

            ApiRequests.addProductToCartFromCart(adapter.activity, adapter.productId, adapter.activity.mDatas_model.get(position).getId());
            // addBox true marks this as an add; the reduce listener sets it false.
            adapter.activity.addBox = true;

            adapter.activity.editKey = false;
            adapter.activity.modelPosition = position;


            //回调添加到购物车的动画
            FlyToPointAnimator animator = new FlyToPointAnimator(adapter.activity);
            animator.flyFromView(addButton, adapter.activity.txt_num);

        }
    }
}
