/*
 * Removes one unit of a chosen model when EditKey allows, recording the request as a reduction
 * with addBox false and modelPosition set to this row before sending productId and the model id.
 */
package com.galvevio.qlg.fragement;

import android.view.View;

import com.galvevio.qlg.api.ApiRequests;

/**
 * for modeladapter
 * reduce click
 */
class ModelReduceClickListener implements View.OnClickListener {

    final ModelAdapter adapter;
    final int pos;

    ModelReduceClickListener(ModelAdapter adapter, int pos) {
        this.adapter = adapter;
        this.pos = pos;
    }

    @Override
    public void onClick(View v) {
        if (adapter.fragment.EditKey) {
            adapter.fragment.addBox = false;
            adapter.fragment.EditKey = false;
            adapter.fragment.modelPosition = pos;
            ApiRequests.reduceShoppingCartSingle(adapter.fragment.getActivity(), adapter.productId, adapter.fragment.mDatas_model.get(pos).getId());
        }
    }
}
