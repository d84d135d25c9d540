package com.galvevio.qlg.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.galvevio.qlg.api.ApiRequests;

class NeighborBuyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final NeighborBuyActivity activity;

    NeighborBuyRefreshListener(NeighborBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden at once. Paging restarts at 1 and mDatas is cleared, in the adapter
        // too, before page 1 is requested again.
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.pageIndex = 1;
        activity.mDatas = null;
        activity.mAdapter.setDatas(activity.mDatas);
        activity.mAdapter.notifyDataSetChanged();
        ApiRequests.getNearByList(activity, activity.pageIndex + "");
    }
}
