/*
 * Loads further pages of the goods list. onScrolled keeps the last visible position on the
 * activity. When scrolling stops on the final row and moreData is set, the page index goes up and
 * the next page is requested.
 */
package com.galvevio.qlg.activity;

import android.support.v7.widget.RecyclerView;

import com.galvevio.qlg.api.ApiRequests;

/**
 * 商品列表滑动处理
 */
class GoodsListScrollListener extends RecyclerView.OnScrollListener {
    final LookAllGoodsActivity activity;

    GoodsListScrollListener(LookAllGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView rv, int state) {
        super.onScrollStateChanged(rv, state);
        // Example: with 20 items, lastVisibleItem 19 passes, because 19 + 1 == 20.
        if (state == RecyclerView.SCROLL_STATE_IDLE && (activity.lastVisibleItem + 1 == activity.mAdapter.getItemCount()) && activity.moreData) {

            activity.pageIndex++;

            ApiRequests.getAllGoodsList(activity, activity.pageIndex + "",
                    activity.lat + "",
                    activity.lon + "",
                    activity.districtCondition
                    , activity.type, activity.orderCondition);

        }
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);
        activity.lastVisibleItem = activity.linearLayoutManager.findLastVisibleItemPosition();
    }
}
