/*
 * Cancel action for Home2Activity's popup: it only dismisses activity.pop and starts no download.
 */
package com.galvevio.qlg.activity;

import android.view.View;

/**
 * 更新弹框取消事件
 */
class HomePopDismissListener implements View.OnClickListener {
    final Home2Activity activity;

    HomePopDismissListener(Home2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pop.dismiss();
    }
}
