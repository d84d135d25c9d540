/*
 * Receives banner taps on HomeActivity and, while the pager is in cycle mode, lowers the given
 * position by one.
 */
package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.cool.bean.CoolADInfo;
import com.galvevio.cool.fragement.OnAdClickListener;

/**
 * 首页banner点击事件
 */
class HomeBannerListener implements OnAdClickListener {
    final HomeActivity activity;

    HomeBannerListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(CoolADInfo adInfo, int position, View view) {
        if (activity.cycleViewPager.isCycle()) {
            position = position - 1;
        }
    }
}
