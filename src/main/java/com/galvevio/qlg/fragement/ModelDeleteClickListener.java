/*
 * Removes one unit of a product model from the cart when its delete control is tapped. The request
 * is keyed by the adapter's productId and the model id at this row.
 */
package com.galvevio.qlg.fragement;

import android.view.View;

import com.galvevio.qlg.api.ApiRequests;

class ModelDeleteClickListener implements View.OnClickListener {

    final ProductModelAdapter adapter;
    final int position;

    ModelDeleteClickListener(ProductModelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // editKey works as a one-shot gate: it is cleared here, so further taps do nothing until
        // it is set true again. addBox false and modelPosition record that this change was a
        // removal and which model it was for.
        if (adapter.fragment.editKey) {
            adapter.fragment.addBox = false;
            adapter.fragment.editKey = false;
            adapter.fragment.modelPosition = position;
            ApiRequests.reduceShoppingCartSingleByModel(adapter.fragment.getActivity(), adapter.productId, adapter.fragment.mDatas_model.get(position).getId());
        }
    }
}
