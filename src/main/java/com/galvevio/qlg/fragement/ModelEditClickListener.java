/*
 * Adds one product model to the cart when its add control is tapped, then plays a fly animation
 * starting from the image view given at construction.
 */
package com.galvevio.qlg.fragement;

import android.view.View;
import android.widget.ImageView;

import com.galvevio.cool.view.FlyAnimator;
import com.galvevio.qlg.api.ApiRequests;

class ModelEditClickListener implements View.OnClickListener {

    final ProductModelAdapter adapter;
    final int position;
    final ImageView imageView;

    ModelEditClickListener(ProductModelAdapter adapter, int position, ImageView imageView) {
        this.adapter = adapter;
        this.position = position;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // Runs only while editKey is true and clears it, so repeated taps are ignored until the
        // flag is set true again. addBox true and modelPosition record that this change was an add
        // and which model it was for.
        if (adapter.fragment.editKey) {
            ApiRequests.addProductToCartFromDetail(adapter.fragment.getActivity(), adapter.productId, adapter.fragment.mDatas_model.get(position).getId());
            adapter.fragment.addBox = true;
            adapter.fragment.editKey = false;
            adapter.fragment.modelPosition = position;
            // The animation starts after the add request has been sent, and it flies from
            // imageView rather than from the tapped view.
            FlyAnimator animator = new FlyAnimator(adapter.fragment.getActivity());
            animator.flyFromView(imageView);
        }
    }
}
