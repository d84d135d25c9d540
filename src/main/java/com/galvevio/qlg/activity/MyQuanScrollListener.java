/*
 * Pages the coupon list. onScrolled keeps the last visible position on the activity. When
 * scrolling stops with that position on the final item and moreData is set, the page index is
 * raised and the next coupon page is requested.
 */
package com.galvevio.qlg.activity;

import android.support.v7.widget.RecyclerView;

import com.galvevio.qlg.api.ApiRequests;

class MyQuanScrollListener extends RecyclerView.OnScrollListener {
    final MyQuanActivity activity;
    MyQuanScrollListener(MyQuanActivity activity){
        this.activity=activity;
    }
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // load the next page once scrolling stops at the last item
        if (newState == RecyclerView.SCROLL_STATE_IDLE && activity.lastVisibleItem + 1 == activity.mAdapter
                .getItemCount() && activity.moreData) {
            // pageIndex is raised before the request, e.g. from 2 to 3, so the request asks for
            // the page after the last one loaded.
            activity.pageIndex++;
            ApiRequests.getMyCoupons(activity,""+activity.pageIndex);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        activity.lastVisibleItem = activity.linearLayoutManager.findLastVisibleItemPosition();
    }
}
