package com.galvevio.qlg.activity;

import android.support.v7.widget.RecyclerView;

import com.galvevio.qlg.api.ApiRequests;

/**
 * Pages the neighbour purchase list: onScrolled keeps lastVisibleItem current, and when scrolling
 * stops on the last row while moreData is set, the next page is fetched.
 */
class NeighborBuyScrollListener extends RecyclerView.OnScrollListener {
    final NeighborBuyActivity activity;

    NeighborBuyScrollListener(NeighborBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Example: with 10 items, lastVisibleItem 9 gives 9 + 1 == 10, so pageIndex rises by one
        // and that page is requested.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && activity.lastVisibleItem + 1 == activity.mAdapter.getItemCount()
                && activity.moreData) {
            activity.pageIndex++;
            ApiRequests.getNearByList(activity, activity.pageIndex + "");
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        activity.lastVisibleItem = activity.linearLayoutManager.findLastVisibleItemPosition();
    }
}
