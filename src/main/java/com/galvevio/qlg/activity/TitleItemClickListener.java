/*
 * Records the tapped feedback title as the activity's selectPosition and refreshes adapter_Hot, so
 * the list redraws with the new selection highlighted.
 */
package com.galvevio.qlg.activity;

import android.view.View;
import android.widget.AdapterView;

class TitleItemClickListener implements AdapterView.OnItemClickListener {
    final FeedBackActivity activity;

    TitleItemClickListener(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.selectPosition = position;
        this.activity.adapter_Hot.notifyDataSetChanged();
    }
}
