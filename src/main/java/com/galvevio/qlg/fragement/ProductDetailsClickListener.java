/*
 * Opens ProductDetailsActivity for the product list row, with the row's id as the "id" extra, then
 * sets the fade transition; this screen is used whatever the product type.
 */
package com.galvevio.qlg.fragement;

import android.content.Intent;
import android.view.View;

import com.galvevio.qlg.R;
import com.galvevio.qlg.activity.ProductDetailsActivity;

/**
 * for  ProductListAdapter
 * 跳转详情界面
 */
class ProductDetailsClickListener implements View.OnClickListener {

    final ProductListAdapter adapter;
    final int pos;

    ProductDetailsClickListener(ProductListAdapter adapter, int pos) {
        this.adapter = adapter;
        this.pos = pos;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(), ProductDetailsActivity.class).putExtra("id", adapter.fragment.mDatas.get(pos).getId()));
        // Called right after startActivity so that the fade applies to the screen just opened.
        adapter.fragment.getActivity().overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
    }
}
