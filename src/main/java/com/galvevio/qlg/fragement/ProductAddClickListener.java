/*
 * Handles the add tap on a product list row for ProductListFragement, following the same flow as
 * the home add listener but gated by the lower-case editKey. Without a stored token it opens
 * login; products with models open the picker through initPopForType. Other products fly the icon
 * and call addProductToCartFromDetail with an empty model id.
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
 * for  ProductListAdapter
 * 产品列表 添加购物车 无规格-直接添加
 */
class ProductAddClickListener implements View.OnClickListener {

    final ProductListAdapter adapter;
    final int pos;
    final ImageView icon;

    ProductAddClickListener(ProductListAdapter adapter, int pos, ImageView icon) {
        this.adapter = adapter;
        this.pos = pos;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        if (adapter.fragment.editKey) {
            if (TextUtils.isEmpty(SpUtils.getString(adapter.fragment.getActivity(), "token"))) {
                adapter.fragment.editKey = true;
                adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(), LoginSMSActivity.class));
            } else {
                // Set before branching, so both the picker and the direct add leave the tapped row
                // index on the fragment.
                adapter.fragment.groupPosition = pos;
                // Example: hasModel "Y" opens the picker and editKey stays true, while "N" clears
                // editKey, so taps are ignored until it is set true again.
                if (adapter.fragment.mDatas.get(pos).getHasModel().equalsIgnoreCase("Y")) {
                    adapter.fragment.editKey = true;
                    adapter.fragment.initPopForType(adapter.fragment.mDatas.get(pos).getId(), adapter.fragment.mDatas.get(pos).getPrice());
                } else {
                    // addBox true marks the request as an addition, and modelPosition -1 means no
                    // model row.
                    adapter.fragment.addBox = true;
                    adapter.fragment.editKey = false;
                    // No model row is affected, so the answer leaves the model list alone.
                    adapter.fragment.modelPosition = -1;
                    new FlyAnimator(adapter.fragment.getActivity()).flyFromView(icon);
                    ApiRequests.addProductToCartFromDetail(adapter.fragment.getActivity(), adapter.fragment.mDatas.get(pos).getId(), "");
                }
            }
        }
    }
}
