/*
 * Supplies prebuilt page views to the gallery's ViewPagerFixed. It caches the list size in count,
 * so after changing the list the caller must call setViews before notifyDataSetChanged. Pages are
 * added and removed by identity, and getItemPosition forces a full rebuild on every data change.
 */
package com.galvevio.qlg.photo;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.galvevio.qlg.zoom.ViewPagerFixed;

import java.util.ArrayList;

class PhotoPagerAdapter extends PagerAdapter {
    final CoolSelectedPhotosGalleryActivity activity;

    private ArrayList<View> views;

    /**
     * Cached list size; it goes stale if the list changes without a setViews call.
     */
    private int count;

    public PhotoPagerAdapter(CoolSelectedPhotosGalleryActivity activity, ArrayList<View> views) {
        super();
        this.activity = activity;
        this.views = views;
        count = views == null ? 0 : views.size();
    }

    public void setViews(ArrayList<View> views) {
        this.views = views;
        count = views == null ? 0 : views.size();
    }

    /**
     * Removes exactly the view that instantiateItem returned for that page.
     */
    public void destroyItem(View container, int position, Object object) {
        ((ViewPagerFixed) container).removeView((View) object);
    }

    public void finishUpdate(View container) {
    }

    public int getCount() {
        return count;
    }

    /**
     * For positions inside the list, position % count equals position. Any exception from addView
     * is ignored, and the view is still returned as the page key.
     */
    public Object instantiateItem(View container, int position) {
        try {
            ((ViewPagerFixed) container).addView(views.get(position % count), 0);
        } catch (Exception e) {

        }
        return views.get(position % count);
    }

    /**
     * The page key is the view itself, matching what instantiateItem returns.
     */
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    // 数据变化后强制重建所有页面
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
