/*
 * Loads the next page of unpaid orders when the list stops scrolling with its last item visible.
 * onScrolled keeps the fragment's lastVisibleItem current, and onScrollStateChanged compares it
 * with the adapter's item count once scrolling is idle.
 */
package com.galvevio.qlg.fragement;

import android.support.v7.widget.RecyclerView;

import com.galvevio.qlg.api.ApiRequests;

class UnPayScrollListener extends RecyclerView.OnScrollListener {

    final UnPayFragement fragment;

    UnPayScrollListener(UnPayFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        super.onScrollStateChanged(view, newState);
        // 当不滚动时
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 滑到最后一项时加载下一页
            if (fragment.lastVisibleItem + 1 == fragment.orderAdapter.getItemCount()) {
                // currentPage is increased before the request is sent. With 10 items loaded, last
                // visible index 9 and current page 1, an idle stop requests page "2". If hasMore
                // is false, no request is made.
                if (fragment.hasMore) {
                    fragment.currentPage++;
                    ApiRequests.getPendingPaymentOrders(fragment.getActivity(), fragment.currentPage + "");
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // lastVisibleItem is refreshed on every scroll step, so the idle check compares against the
        // latest value.
        fragment.lastVisibleItem = fragment.orderLayoutManager.findLastVisibleItemPosition();
    }
}
