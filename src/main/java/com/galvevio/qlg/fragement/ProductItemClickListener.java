/*
 * Handles a tap on one product row by opening ProductDetailsActivity with that row's product id
 * from the fragment's mDatas.
 */
package com.galvevio.qlg.fragement;

import android.content.Intent;
import android.view.View;

import com.galvevio.qlg.R;
import com.galvevio.qlg.activity.ProductDetailsActivity;

class ProductItemClickListener implements View.OnClickListener {

    final ProductListAdapter adapter;
    final int position;
    ProductItemClickListener(ProductListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The id is looked up at click time from mDatas as it is then; overridePendingTransition
        // follows startActivity so the animation applies to this launch.
        adapter.fragment.startActivity((new Intent(adapter.fragment.getActivity(), ProductDetailsActivity.class)).putExtra("id", adapter.fragment.mDatas.get(position).getId()));
        adapter.fragment.getActivity().overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
    }
}
