/*
 * Handles the add button on a purchase-history row. Without a stored token it opens the login
 * screen. Otherwise it remembers the row: a product marked as having models opens the model
 * chooser popup with its id and price, while a plain product is added to the cart at once with an
 * empty model id and a fly-to-cart animation.
 */
package com.galvevio.qlg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galvevio.cool.util.SpUtils;
import com.galvevio.cool.view.FlyToPointAnimator;
import com.galvevio.qlg.api.ApiRequests;

class MyOftenBuyAddListener implements View.OnClickListener{
    final MyOftenBuyAdapter adapter;
    final int position;
    final ImageView icon;
    MyOftenBuyAddListener(MyOftenBuyAdapter adapter,int position,ImageView icon){
        this.adapter=adapter;
        this.position=position;
        this.icon=icon;
    }
    @Override
    public void onClick(View v) {
        // Only the direct-add path clears editKey; the login and popup paths leave it set, so taps
        // on the list still respond.
        if (adapter.activity.editKey) {
            if (TextUtils.isEmpty(SpUtils.getString(adapter.activity, "token"))) {
                adapter.activity.editKey=true;
                adapter.activity.startActivity(new Intent(adapter.activity, LoginSMSActivity.class));
            } else {
                // Stored on the activity before branching, so both the popup path and the direct
                // path have the product row.
                adapter.activity.groupPosition = position;
                // Only "Y", in any case, counts as having models; any other value takes the direct
                // path.
                if (adapter.activity.mDatas.get(position).getHasModel().equalsIgnoreCase("Y")) {
                    adapter.activity.editKey=true;
                    adapter.activity.initPopForType(adapter.activity.mDatas.get(position).getId(), adapter.activity.mDatas.get(position).getPrice());
                } else {
                    adapter.activity.addBox=true;
                    adapter.activity.editKey=false;
                    // No model row is affected, so the answer leaves the model list alone.
                    adapter.activity.modelPosition = -1;
                    new FlyToPointAnimator(adapter.activity).flyFromView(icon, adapter.activity.txt_num);
                    ApiRequests.addProductToCartFromList(adapter.activity, adapter.activity.mDatas.get(position).getId(), "");
                }
            }
        }
    }
}
