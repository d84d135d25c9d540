/*
 * Receives clicks from the image carousel of ProductDetails2Activity. It reads the activity's
 * cycleViewPager and, when that pager is in cycle mode, moves the clicked position back by one.
 */
package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.cool.bean.CoolADInfo;
import com.galvevio.cool.fragement.OnAdClickListener;

class ProductDetails2CycleListener implements OnAdClickListener {
    final ProductDetails2Activity activity;

    ProductDetails2CycleListener(ProductDetails2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(CoolADInfo info, int position, View imageView) {
        // 循环模式下的位置偏移，结果未使用
        if (activity.cycleViewPager.isCycle()) {
            position = position - 1;
        }
    }
}
