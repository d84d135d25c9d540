/*
 * Handles the plus button on a search result product. Behind the editKey gate, a missing login
 * token opens LoginSMSActivity. A product with models opens the model choice through
 * initPopForType, and any other product is added directly with an animation from its icon to the
 * cart count.
 */
package com.galvevio.qlg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galvevio.cool.util.SpUtils;
import com.galvevio.cool.view.FlyToPointAnimator;
import com.galvevio.qlg.api.ApiRequests;

class SearchProductAddListener implements View.OnClickListener {
    final int position;
    final SearchProductAdapter adapter;
    final ImageView icon;

    SearchProductAddListener(SearchProductAdapter adapter, int position, ImageView icon) {
        this.adapter = adapter;
        this.position = position;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.editKey) {
            // An empty "token" in SpUtils counts as logged out; editKey stays true so the tap can
            // be repeated after logging in.
            if (TextUtils.isEmpty(SpUtils.getString(adapter.activity, "token"))) {
                adapter.activity.editKey = true;
                adapter.activity.startActivity(new Intent(adapter.activity, LoginSMSActivity.class));
            } else {
                // groupPosition records which product row is being changed, both for the model
                // choice and for direct adds.
                adapter.activity.groupPosition = position;
                // getHasModel "Y", in any letter case, means a model must be picked first; editKey
                // stays true so the model rows can be tapped.
                if (adapter.activity.mDatas.get(position).getHasModel().equalsIgnoreCase("Y")) {
                    adapter.activity.editKey = true;
                    adapter.activity.initPopForType(adapter.activity.mDatas.get(position).getId(), adapter.activity.mDatas.get(position).getPrice());
                } else {
                    adapter.activity.addBox = true;
                    adapter.activity.editKey = false;
                    // No model row is affected, so the answer leaves the model list alone.
                    adapter.activity.modelPosition = -1;
                    FlyToPointAnimator animator = new FlyToPointAnimator(adapter.activity);
                    animator.flyFromView(icon, adapter.activity.txt_num);
                    // The model id is empty, so the request names only the product.
                    ApiRequests.addProductToCartFromModel(adapter.activity, adapter.activity.mDatas.get(position).getId(), "");
                }
            }
        }
    }
}
