/*
 * Drives endless paging of the user's goods list: onScrolled records the last visible position,
 * and when scrolling stops on the final row while moreData is set, the next page is requested.
 */
package com.galvevio.qlg.activity;

import android.support.v7.widget.RecyclerView;

import com.galvevio.qlg.api.ApiRequests;

class MySendedGoodsScrollListener extends RecyclerView.OnScrollListener {
    final MySendedGoodsActivity activity;

    MySendedGoodsScrollListener(MySendedGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Example: with 20 items, lastVisibleItem 19 gives 19 + 1 == 20, so pageIndex goes from 1
        // to 2 and page 2 is requested.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && activity.lastVisibleItem + 1 == activity.mAdapter.getItemCount()
                && activity.moreData) {
            activity.pageIndex++;
            ApiRequests.getMineGoodsList(activity, "" + activity.pageIndex);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        activity.lastVisibleItem = activity.linearLayoutManager.findLastVisibleItemPosition();
    }
}
