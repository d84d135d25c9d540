/*
 * Handles the reduce tap on a product list row, gated by the fragment's editKey. Model products
 * open the model picker so a model can be chosen. Plain products clear editKey, mark the request
 * as a reduction, and call reduceShoppingCartSingleByModel with an empty model id, where the home
 * list calls reduceShoppingCartSingle.
 */
package com.galvevio.qlg.fragement;

import android.view.View;

import com.galvevio.qlg.api.ApiRequests;

/**
 * for  ProductListAdapter
 * 减少购物车中的商品数量，有规格时弹出规格选择
 */
class ProductItemClickListener4 implements View.OnClickListener {

    final ProductListAdapter adapter;
    final int pos;

    ProductItemClickListener4(ProductListAdapter adapter, int pos) {
        this.adapter = adapter;
        this.pos = pos;
    }

    @Override
    public void onClick(View v) {
        if (adapter.fragment.editKey) {
            // Stored first so that both branches leave the tapped row index on the fragment.
            adapter.fragment.groupPosition = pos;
            if (adapter.fragment.mDatas.get(pos).getHasModel().equalsIgnoreCase("Y")) {
                adapter.fragment.editKey = true;
                adapter.fragment.initPopForType(adapter.fragment.mDatas.get(pos).getId(), adapter.fragment.mDatas.get(pos).getPrice());
            } else {
                adapter.fragment.editKey = false;
                adapter.fragment.addBox = false;
                // No model row is affected, so the answer leaves the model list alone.
                adapter.fragment.modelPosition = -1;
                ApiRequests.reduceShoppingCartSingleByModel(adapter.fragment.getActivity(), adapter.fragment.mDatas.get(pos).getId(), "");
            }
        }
    }
}
