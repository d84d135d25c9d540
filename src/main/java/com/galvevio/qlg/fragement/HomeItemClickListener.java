/*
 * Handles the reduce tap on a home product row, gated by the fragment's EditKey like the add
 * listener but without a login check. Model products open the picker, because the model to
 * decrement must be chosen first. Plain products clear EditKey, mark the request as a reduction
 * with addBox false, and ask for one unit less with an empty model id.
 */
package com.galvevio.qlg.fragement;

import android.view.View;

import com.galvevio.qlg.api.ApiRequests;

/**
 * for HomeProductAdapter
 * 减少购物车中的商品数量，有规格时弹出规格选择
 */
class HomeItemClickListener implements View.OnClickListener {

    final HomeProductAdapter adapter;
    final int pos;

    HomeItemClickListener(HomeProductAdapter adapter, int pos) {
        this.adapter = adapter;
        this.pos = pos;
    }

    @Override
    public void onClick(View v) {
        if (adapter.fragment.EditKey) {
            adapter.fragment.groupPosition = pos;
            if (adapter.fragment.mDatas.get(pos).getHasModel().equalsIgnoreCase("Y")) {
                adapter.fragment.EditKey = true;
                adapter.fragment.initPopForType(adapter.fragment.mDatas.get(pos).getId(), adapter.fragment.mDatas.get(pos).getPrice());
            } else {
                adapter.fragment.addBox = false;
                adapter.fragment.EditKey = false;
                // No model row is affected, so the answer leaves the model list alone.
                adapter.fragment.modelPosition = -1;
                ApiRequests.reduceShoppingCartSingle(adapter.fragment.getActivity(), adapter.fragment.mDatas.get(pos).getId(), "");
            }
        }
    }
}
