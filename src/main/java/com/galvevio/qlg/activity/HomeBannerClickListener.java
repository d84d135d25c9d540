/*
 * On a banner tap in Home2Activity, and only while the pager runs in cycle mode, opens the ad's
 * target URL and content through the activity's web view helper.
 */
package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.cool.bean.CoolADInfo;
import com.galvevio.cool.fragement.OnAdClickListener;

/**
 * 轮播图点击协议
 */
class HomeBannerClickListener implements OnAdClickListener {
    final Home2Activity activity;

    HomeBannerClickListener(Home2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(CoolADInfo adInfo, int position, View view) {
        //请求网页
        if (activity.cycleViewPager.isCycle()) {
            position = position - 1;

            activity.startCoolWebViewActivity(adInfo.getContent(), adInfo.getTargetUrl());
        }
    }
}
