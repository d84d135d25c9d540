/*
 * Opens a product detail screen chosen by the row's type, then replaces the default activity
 * transition with fade animations.
 */
package com.galvevio.qlg.fragement;

import android.content.Intent;
import android.view.View;

import com.galvevio.qlg.R;
import com.galvevio.qlg.activity.ProductDetails2Activity;
import com.galvevio.qlg.activity.ProductDetailsActivity;

/**
 * for HomeProductAdapter
 * 跳转详情页
 */
class HomeTypeClickListener implements View.OnClickListener {

    final HomeProductAdapter adapter;
    final int pos;

    HomeTypeClickListener(HomeProductAdapter adapter, int pos) {
        this.adapter = adapter;
        this.pos = pos;
    }

    @Override
    public void onClick(View v) {
        // Type "P" in any case goes to ProductDetailsActivity; every other type goes to
        // ProductDetails2Activity.
        if (adapter.fragment.mDatas.get(pos).getType().equalsIgnoreCase("P")) {
            adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(), ProductDetailsActivity.class).putExtra("id", adapter.fragment.mDatas.get(pos).getId()));
        } else {
            adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(), ProductDetails2Activity.class).putExtra("id", adapter.fragment.mDatas.get(pos).getId()));
        }
        // overridePendingTransition follows startActivity because it only affects the transition
        // just started.
        adapter.fragment.getActivity().overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
    }
}
