/*
 * Handles the plus button on a model row of ProductDetailsActivity. While the activity's editKey
 * flag is set, it clears the flag and records that this was an add and which row it was. It then
 * plays a fly animation toward the cart counter and asks the server to add the model to the pack
 * cart.
 */
package com.galvevio.qlg.activity;

import android.view.View;
import android.widget.ImageView;

import com.galvevio.cool.view.FastFlyAnimator;
import com.galvevio.qlg.api.ApiRequests;

class AddToCartClickListener implements View.OnClickListener {
    final int position;
    final ImageView addButton;
    final ProductModelAdapter adapter;

    AddToCartClickListener(ProductModelAdapter adapter, int position, ImageView addButton) {
        this.adapter = adapter;
        this.position = position;
        this.addButton = addButton;
    }

    @Override
    public void onClick(View v) {
        // editKey works as a gate: clearing it here makes further add or reduce taps on these rows
        // do nothing until something sets it back to true.
        if (adapter.activity.editKey) {
            adapter.activity.addBox = true;
            adapter.activity.editKey = false;
            // addBox and modelPosition keep, on the shared activity, which row this request
            // concerns and whether it adds or removes.
            adapter.activity.modelPosition = position;
            FastFlyAnimator animator = new FastFlyAnimator(adapter.activity);
            animator.flyFromView(addButton, adapter.activity.txt_num);
            ApiRequests.addProductToCartFromPack(adapter.activity, adapter.activity.id, adapter.activity.mDatas.get(position).getId());
        }
    }
}
