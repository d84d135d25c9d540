/*
 * Pages the all-orders list. onScrolled stores the last visible row index in the fragment.
 * onScrollStateChanged reads that index and asks for the next page when scrolling settles on the
 * final row and hasMore is set.
 */
package com.galvevio.qlg.fragement;

import android.support.v7.widget.RecyclerView;

import com.galvevio.qlg.api.ApiRequests;

class AllOrderScrollListener extends RecyclerView.OnScrollListener {
    final AllOrderFragement fragment;

    AllOrderScrollListener(AllOrderFragement allOrderFragement) {
        this.fragment = allOrderFragement;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // load the next page once scrolling stops on the last item
        if (newState == RecyclerView.SCROLL_STATE_IDLE && this.fragment.lastVisibleItem + 1 == this.fragment.adapter.getItemCount() && this.fragment.hasMore) {
            // page is raised before the call, so the request names the new page: page 1 becomes 2,
            // and "2" is sent as text with an empty first argument.
            this.fragment.page++;
            ApiRequests.getMyOrderList(this.fragment.getActivity(), "", this.fragment.page + "");
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.fragment.lastVisibleItem = this.fragment.layoutManager.findLastVisibleItemPosition();
    }
}
