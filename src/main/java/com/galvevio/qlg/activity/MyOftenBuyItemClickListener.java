/*
 * Opens the product details screen for the clicked history row, passing the product id under the
 * extra key "id", and replaces the default transition with the bg_alpha_in and bg_alpha_out
 * animations.
 */
package com.galvevio.qlg.activity;

import android.content.Intent;
import android.view.View;

import com.galvevio.qlg.R;

class MyOftenBuyItemClickListener implements View.OnClickListener{
    final MyOftenBuyAdapter adapter;
    final int position;
    MyOftenBuyItemClickListener(MyOftenBuyAdapter adapter,int position){
        this.adapter=adapter;
        this.position=position;
    }
    @Override
    public void onClick(View v) {
        adapter.activity.startActivity(new Intent(adapter.activity, ProductDetailsActivity.class).putExtra("id", adapter.activity.mDatas.get(position).getId()));
        // overridePendingTransition has to follow startActivity to apply to that transition.
        adapter.activity.overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
    }
}
