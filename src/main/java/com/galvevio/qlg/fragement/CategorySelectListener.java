package com.galvevio.qlg.fragement;

import android.view.View;

import com.galvevio.cool.adapter.OnItemClickListener;
import com.galvevio.qlg.api.ApiRequests;

class CategorySelectListener implements OnItemClickListener {

    final ProductListFragement fragment;

    CategorySelectListener(ProductListFragement fragment) {
        this.fragment = fragment;
    }

    /**
     * This callback does nothing; taps are handled by onItemClick(int) below.
     */
    @Override
    public void onItemViewClick(View view, int position) {
    }

    // Category id "0" stands for "all", which loads the parent category
    @Override
    public void onItemClick(int position) {
        // The selection is stored and the list refreshed before the request, so the highlight
        // moves right away.
        fragment.selectPosition = position;
        fragment.mAdapter_type.notifyDataChanged();
        if (fragment.mDatas_type.get(position).getId().equalsIgnoreCase("0")) {
            ApiRequests.getProductList(fragment.getActivity(), fragment.allId);
        } else {
            ApiRequests.getProductList(fragment.getActivity(), fragment.mDatas_type.get(position).getId());
        }
    }
}
