/*
 * Loads the next page of nearby services once scrolling stops on the last row and moreData holds;
 * onScrolled keeps lastVisibleItem current for that check.
 */
package com.galvevio.qlg.activity;

import android.support.v7.widget.RecyclerView;

import com.galvevio.qlg.api.ApiRequests;

class NearByListScrollListener extends RecyclerView.OnScrollListener {
    final NearByListActivity activity;

    NearByListScrollListener(NearByListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE && activity.lastVisibleItem + 1 == activity.mAdapter.getItemCount()
                && activity.moreData) {
            activity.pageIndex++;
            // fromKey is sent with the page number so every page request carries the same key as
            // the first; both go as strings.
            ApiRequests.getPeripheralServiceList(activity, activity.fromKey + "", activity.pageIndex + "");
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        activity.lastVisibleItem = activity.linearLayoutManager.findLastVisibleItemPosition();
    }
}
