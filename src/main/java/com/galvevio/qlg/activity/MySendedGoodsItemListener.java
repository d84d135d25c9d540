/*
 * Opens GoodsDetailsActivity for a tapped product, passing its id and a from value of "me" in the
 * bundle.
 */
package com.galvevio.qlg.activity;

import android.os.Bundle;
import android.view.View;

import com.galvevio.cool.adapter.OnRecyclerItemClickListener;

class MySendedGoodsItemListener implements OnRecyclerItemClickListener {
    final MySendedGoodsActivity activity;

    MySendedGoodsItemListener(MySendedGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "me");
        bundle.putString("id", activity.mDatas.get(position).getId());
        activity.startActivity(GoodsDetailsActivity.class, bundle);
    }

    /**
     * Clicks on views inside a row do nothing; only whole-row taps navigate.
     */
    @Override
    public void onItemViewClick(View v1, int position) {

    }
}
