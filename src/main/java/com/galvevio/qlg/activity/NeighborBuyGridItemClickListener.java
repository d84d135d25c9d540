/*
 * Opens details for a tapped grid entry: the captured row position picks the purchase record, the
 * grid position picks its order entry, whose related id is passed on.
 */
package com.galvevio.qlg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class NeighborBuyGridItemClickListener implements AdapterView.OnItemClickListener {
    final NeighborBuyAdapter parent;
    final int position;

    NeighborBuyGridItemClickListener(NeighborBuyAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", this.parent.activity.mDatas.get(this.position).getCommonOrderVOs().get(position).getRelatedId());
        // A type of P in any case opens ProductDetailsActivity; every other type opens
        // ProductDetails2Activity.
        if (this.parent.activity.mDatas.get(this.position).getCommonOrderVOs().get(position).getType().equalsIgnoreCase("P")) {
            this.parent.activity.startActivity(ProductDetailsActivity.class, bundle);
        } else {
            this.parent.activity.startActivity(ProductDetails2Activity.class, bundle);
        }
    }
}
