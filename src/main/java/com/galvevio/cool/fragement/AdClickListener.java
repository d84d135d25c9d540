/*
 * Forwards a click on a carousel page to the pager's mImageCycleViewListener, passing the ad entry
 * chosen from the pager's current position, that position and the clicked view.
 */
package com.galvevio.cool.fragement;

import android.view.View;

class AdClickListener implements View.OnClickListener {

    final CyclePagerAdapter adapter;

    AdClickListener(CyclePagerAdapter pagerAdapter) {
        adapter=pagerAdapter;
    }

    @Override
    public void onClick(View view) {
        adapter.pager.mImageCycleViewListener.onItemClick(adapter.pager.infos.get(adapter.pager.currentPosition - 1), adapter.pager.currentPosition, view);
    }
}
