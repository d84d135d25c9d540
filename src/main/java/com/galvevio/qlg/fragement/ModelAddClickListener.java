/*
 * Adds the chosen model of a product to the cart from the model picker. Login is checked before
 * EditKey, so a user without a token goes to login and EditKey is set true. With a token, EditKey
 * gates the request: it is cleared, the add icon flies, and the request carries the adapter's
 * productId plus the model id.
 */
package com.galvevio.qlg.fragement;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galvevio.cool.util.SpUtils;
import com.galvevio.cool.view.FlyAnimator;
import com.galvevio.qlg.activity.LoginSMSActivity;
import com.galvevio.qlg.api.ApiRequests;

/**
 * for modeladapter
 * items add click
 */
class ModelAddClickListener implements View.OnClickListener {

    final ModelAdapter adapter;
    final ImageView addView;
    final int pos;

    ModelAddClickListener(ModelAdapter adapter, ImageView addView, int pos) {
        this.adapter = adapter;
        this.addView = addView;
        this.pos = pos;
    }

    @Override
    public void onClick(View v) {
        //添加到购物车--监听
        if (TextUtils.isEmpty(SpUtils.getString(adapter.fragment.getActivity(), "token"))) {
            adapter.fragment.EditKey = true;
            adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(), LoginSMSActivity.class));
        } else {
            if (adapter.fragment.EditKey) {
                adapter.fragment.EditKey = false;
                new FlyAnimator(adapter.fragment.getActivity()).flyFromView(addView);
                ApiRequests.addProductToCart(adapter.fragment.getActivity(), adapter.productId, adapter.fragment.mDatas_model.get(pos).getId());
                // Unlike the row listeners, addBox and modelPosition are set after the request is
                // started, recording an addition for model row pos.
                adapter.fragment.addBox = true;
                adapter.fragment.modelPosition = pos;
            }
        }
    }
}
