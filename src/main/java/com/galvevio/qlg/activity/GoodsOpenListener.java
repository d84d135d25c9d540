/*
 * Opens the detail screen for a row of the activity list of GoodsListAdapter. Type "P", compared
 * without case, goes to ProductDetailsActivity and any other type goes to ProductDetails2Activity;
 * both receive the row id as extra "id". A fade transition follows.
 */
package com.galvevio.qlg.activity;

import android.content.Intent;
import android.view.View;

import com.galvevio.qlg.R;

/**
 * 商品展开处理事件
 */
class GoodsOpenListener implements View.OnClickListener {
    final GoodsListAdapter adapter;
    final int position;

    GoodsOpenListener(GoodsListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.mDatas.get(position).getType().equalsIgnoreCase("P")) {
            adapter.activity.startActivity(new Intent(adapter.activity, ProductDetailsActivity.class)
                    .putExtra("id", adapter.activity.mDatas.get(position).getId()));

        } else {
            adapter.activity.startActivity(new Intent(adapter.activity, ProductDetails2Activity.class)
                    .putExtra("id", adapter.activity.mDatas.get(position).getId()));

        }
        // Called right after startActivity so it replaces the default transition for that start.
        adapter.activity.overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
    }
}
