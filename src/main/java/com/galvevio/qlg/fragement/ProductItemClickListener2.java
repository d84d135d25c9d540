package com.galvevio.qlg.fragement;

import android.content.Intent;
import android.view.View;

import com.galvevio.qlg.R;
import com.galvevio.qlg.activity.ProductDetailsActivity;

class ProductItemClickListener2 implements View.OnClickListener {

    final ProductListAdapter wrapper;
    final int position;
    ProductItemClickListener2(ProductListAdapter adapter, int position) {
        wrapper = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Uses the position captured at bind time to look up mDatas. If mDatas changed since then,
        // this opens whatever item is now at that index.
        wrapper.fragment.startActivity((new Intent(wrapper.fragment.getActivity(), ProductDetailsActivity.class)).putExtra("id", wrapper.fragment.mDatas.get(position).getId()));
        // This must come right after startActivity for the custom animations to replace the
        // default transition.
        wrapper.fragment.getActivity().overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
    }
}
