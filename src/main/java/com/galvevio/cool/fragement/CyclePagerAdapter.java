/*
 * Supplies the pager's prebuilt ImageViews to a ViewPager, one page per entry of pager.imageViews.
 * Pages are added to the container when instantiated and removed when destroyed, while the views
 * themselves stay in the pager's list for reuse. Because getItemPosition reports POSITION_NONE, a
 * data change makes the ViewPager call instantiateItem again for each page.
 */
package com.galvevio.cool.fragement;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class CyclePagerAdapter extends PagerAdapter {

    final CoolCycleViewPager pager;

    CyclePagerAdapter(CoolCycleViewPager cyclePager) {
        pager=cyclePager;
    }

    public View createItemView(ViewGroup container, int position) {
        ImageView imageView = pager.imageViews.get(position);
        if (pager.mImageCycleViewListener != null) {
            // The click listener is attached only if the pager's listener is already set when the
            // page is created; a listener set later reaches a page only when it is instantiated
            // again.
            imageView.setOnClickListener(new AdClickListener(this));
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by createItemView, so it can be removed directly;
        // it is not taken out of imageViews.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pager.imageViews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is rebuilt on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the view itself, so identity comparison is enough.
        return view == object;
    }

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
        return createItemView(container, position);
	}
}
