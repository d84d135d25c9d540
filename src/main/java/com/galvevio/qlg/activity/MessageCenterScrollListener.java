/*
 * Pages the message list. onScrolled records the last visible row position on the activity. When
 * scrolling settles on the final row and the activity says more data exists, the page index is
 * raised and that page is requested; the two callbacks share state only through fields on the
 * activity.
 */
package com.galvevio.qlg.activity;

import android.support.v7.widget.RecyclerView;

import com.galvevio.qlg.api.ApiRequests;

class MessageCenterScrollListener extends RecyclerView.OnScrollListener {
    final MessageCenterActivity activity;
    MessageCenterScrollListener(MessageCenterActivity activity){
        this.activity=activity;
    }
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // load the next page once scrolling stops at the last item
        if (newState == RecyclerView.SCROLL_STATE_IDLE && activity.lastVisibleItem + 1 == activity.mAdapter.getItemCount()&&activity.moreData) {
            activity.pageIndex++;
            ApiRequests.getMessageList(activity,""+activity.pageIndex);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        activity.lastVisibleItem = activity.linearLayoutManager.findLastVisibleItemPosition();
    }
}
