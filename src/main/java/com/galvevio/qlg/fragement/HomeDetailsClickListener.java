/*
 * Opens ProductDetails2Activity for the tapped home row, passing the product id from the
 * fragment's mDatas at the stored position as the "id" extra; it never checks the type or sets a
 * transition.
 */
package com.galvevio.qlg.fragement;

import android.content.Intent;
import android.view.View;

import com.galvevio.qlg.activity.ProductDetails2Activity;

/**
 * for  HomeProductAdapter
 * 跳转商品详情
 */
class HomeDetailsClickListener implements View.OnClickListener {

    final HomeProductAdapter adapter;
    final int pos;

    HomeDetailsClickListener(HomeProductAdapter adapter, int pos) {
        this.adapter = adapter;
        this.pos = pos;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(), ProductDetails2Activity.class).putExtra("id", adapter.fragment.mDatas.get(pos).getId()));
    }
}
