/*
 * Handles the add-to-cart tap on a home product row, reading and writing state shared on the
 * adapter's fragment. EditKey gates the tap: nothing happens while it is false, and a direct add
 * clears it, so later taps are ignored until it is set true again. Without a stored token the user
 * is sent to login. Products with models open the model picker through initPopForType. Other
 * products fly the add icon and post the add request with an empty model id.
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
 * homeProductAdapter
 * 添加购物车
 */
class HomeAddClickListener implements View.OnClickListener {

    final HomeProductAdapter adapter;
    final int pos;
    final ImageView addView;

    HomeAddClickListener(HomeProductAdapter adapter, int pos, ImageView addView) {
        this.adapter = adapter;
        this.pos = pos;
        this.addView = addView;
    }

    @Override
    public void onClick(View v) {
        //添加到购物车--监听
        if (adapter.fragment.EditKey) {
            if (TextUtils.isEmpty(SpUtils.getString(adapter.fragment.getActivity(), "token"))) {
                adapter.fragment.EditKey = true;
                adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(), LoginSMSActivity.class));
            } else {
                //有规格
                adapter.fragment.groupPosition = pos;
                // Example: hasModel "Y" or "y" opens the picker and keeps EditKey true, while "N"
                // takes the direct add.
                if (adapter.fragment.mDatas.get(pos).getHasModel().equalsIgnoreCase("Y")) {
                    adapter.fragment.EditKey = true;
                    adapter.fragment.initPopForType(adapter.fragment.mDatas.get(pos).getId(), adapter.fragment.mDatas.get(pos).getPrice());
                } else {
                    //无规格
                    adapter.fragment.addBox = true;
                    adapter.fragment.EditKey = false;
                    // No model row is affected, so the answer leaves the model list alone.
                    adapter.fragment.modelPosition = -1;
                    new FlyAnimator(adapter.fragment.getActivity()).flyFromView(addView);
                    ApiRequests.addProductToCart(adapter.fragment.getActivity(), adapter.fragment.mDatas.get(pos).getId(), "");
                }
            }
        }
    }
}
