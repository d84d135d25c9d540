/*
 * Opens GoodsDetailsActivity for the tapped goods row through the activity's startActivity helper,
 * passing a Bundle with the row's id and a "from" value of "all".
 */
package com.galvevio.qlg.activity;

import android.os.Bundle;
import android.view.View;

import com.galvevio.cool.adapter.OnRecyclerItemClickListener;

/**
 * 所有商品列表点击事件
 */
class GoodsListItemListener implements OnRecyclerItemClickListener {
    final LookAllGoodsActivity activity;

    GoodsListItemListener(LookAllGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "all");
        // position indexes activity.mDatas, the same list LookAllGoodsAdapter draws rows from.
        bundle.putString("id", activity.mDatas.get(position).getId());
        activity.startActivity(GoodsDetailsActivity.class, bundle);
    }

    @Override
    public void onItemViewClick(View view, int position) {

    }
}
