/*
 * Pager adapter that serves the prebuilt ImageViews of YhrrCycleViewPager, one per page. It adds a
 * click handler when a listener is set and removes each view from the container when the pager
 * drops its page.
 */
package com.galvevio.qlg.fragement;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class CycleImageAdapter extends PagerAdapter {
    final YhrrCycleViewPager cyclePager;

    CycleImageAdapter(YhrrCycleViewPager pager) {
        this.cyclePager = pager;
    }

    @Override
    public int getCount() {
        return this.cyclePager.imageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // POSITION_NONE, so pages are always rebuilt on data change
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public View createImageView(ViewGroup container, int position) {
        // The same ImageView objects are reused, not inflated, so destroyItem has to detach a view
        // before it can be added to a container again.
        ImageView imageView = this.cyclePager.imageViews.get(position);
        // Without a listener, no click handler is attached, and the images don't react to taps.
        if (this.cyclePager.mImageCycleViewListener != null) {
            imageView.setOnClickListener(new CycleImageClickHandler(this));
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createImageView(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
