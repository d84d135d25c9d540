/*
 * Pages UnSendFragement's order list. onScrolled records the last visible row index.
 * onScrollStateChanged uses that index to request the next page when scrolling stops on the final
 * row and hasNextPage is set.
 */
package com.galvevio.qlg.fragement;

import android.support.v7.widget.RecyclerView;

import com.galvevio.qlg.api.ApiRequests;

class UnSendScrollListener extends RecyclerView.OnScrollListener {
    final UnSendFragement fragment;

    UnSendScrollListener(UnSendFragement unSendFragement) {
        this.fragment = unSendFragement;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // load the next page once scrolling stops on the last item
        if (newState == RecyclerView.SCROLL_STATE_IDLE && this.fragment.lastVisibleItem + 1 == this.fragment.orderAdapter.getItemCount() && this.fragment.hasNextPage) {
            // page is raised before the request, so page 2 becomes 3 and "3" is sent.
            this.fragment.page++;
            ApiRequests.getPendingDeliveryOrders(this.fragment.getActivity(), this.fragment.page + "");
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.fragment.lastVisibleItem = this.fragment.layoutManager.findLastVisibleItemPosition();
    }
}
