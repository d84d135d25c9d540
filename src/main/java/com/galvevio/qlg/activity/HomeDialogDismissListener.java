/*
 * Close view of HomeActivity's popup: it dismisses activity.pop and starts no download or request.
 */
package com.galvevio.qlg.activity;

import android.view.View;

/**
 * 版本更新弹框关闭事件
 */
class HomeDialogDismissListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeDialogDismissListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pop.dismiss();
    }
}
