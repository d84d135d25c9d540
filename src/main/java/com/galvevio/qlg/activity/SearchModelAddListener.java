/*
 * Adds one unit of a model to the cart from SearchResultActivity. If editKey is set it sends the
 * product and model ids, then clears editKey, marks an add for the row and animates the plus
 * button flying to the cart count.
 */
package com.galvevio.qlg.activity;

import android.view.View;
import android.widget.ImageView;

import com.galvevio.cool.view.FlyToPointAnimator;
import com.galvevio.qlg.api.ApiRequests;

class SearchModelAddListener implements View.OnClickListener {
    final int position;
    final SearchModelAdapter adapter;
    final ImageView addButton;

    SearchModelAddListener(SearchModelAdapter adapter, int position, ImageView addButton) {
        this.adapter = adapter;
        this.position = position;
        this.addButton = addButton;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.editKey) {
            ApiRequests.addProductToCartFromModel(adapter.activity, adapter.productId, adapter.activity.mDatas_model.get(position).getId());
            // addBox, editKey and modelPosition are shared with the product-level listeners on the
            // same activity; editKey false blocks further taps until it is set true again.
            adapter.activity.addBox = true;
            adapter.activity.editKey = false;
            adapter.activity.modelPosition = position;
            FlyToPointAnimator animator = new FlyToPointAnimator(adapter.activity);
            animator.flyFromView(addButton, adapter.activity.txt_num);
        }
    }
}
