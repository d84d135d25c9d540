/*
 * Click handler for the add button on a goods row in the buy-more list. It does nothing while the
 * activity's editKey is false, and it sends a user with no stored token to SMS login. Goods with
 * models open the model picker. For all other goods it clears editKey, plays a fly-to-cart
 * animation and sends the add request with an empty second argument.
 */
package com.galvevio.qlg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galvevio.cool.util.SpUtils;
import com.galvevio.cool.view.FlyToPointAnimator;
import com.galvevio.qlg.api.ApiRequests;

class AddToCartClickListener2 implements View.OnClickListener {
    final GoodsListAdapter adapter;
    final int position;
    final ImageView view;

    AddToCartClickListener2(GoodsListAdapter adapter, int position, ImageView view) {
        this.adapter = adapter;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        // editKey acts as a lock: the direct-request path below clears it, so further taps are
        // ignored for as long as it stays false.
        if (!this.adapter.activity.editKey) {
            return;
        }
        if (TextUtils.isEmpty(SpUtils.getString(this.adapter.activity, "token"))) {
            this.adapter.activity.editKey = true;
            this.adapter.activity.startActivity(new Intent(this.adapter.activity, LoginSMSActivity.class));
            return;
        }
        // groupPosition records the tapped row for both the model-picker path and the
        // direct-request path.
        this.adapter.activity.groupPosition = this.position;
        if (this.adapter.activity.mDatas.get(this.position).getHasModel().equalsIgnoreCase("Y")) {
            this.adapter.activity.editKey = true;
            this.adapter.activity.initPopForType(this.adapter.activity.mDatas.get(this.position).getId(), this.adapter.activity.mDatas.get(this.position).getPrice());
            return;
        }
        // Setting addBox to true marks this request as an add; ReduceClickListener sets it to
        // false for the opposite request.
        this.adapter.activity.addBox = true;
        this.adapter.activity.editKey = false;
        // No model row is affected, so the answer leaves the model list alone.
        this.adapter.activity.modelPosition = -1;
        // The animation starts from the row's product icon, stored in the view field, and not from
        // the button that was clicked, and it flies toward txt_num.
        new FlyToPointAnimator(this.adapter.activity).flyFromView(this.view, this.adapter.activity.txt_num);
        ApiRequests.addProductToCartFromCart(this.adapter.activity, this.adapter.activity.mDatas.get(this.position).getId(), "");
    }
}
