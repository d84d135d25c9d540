/*
 * Closes the popup of GoBuyMoreActivity when its close view is clicked and changes nothing else.
 */
package com.galvevio.qlg.activity;

import android.view.View;

/**
 * 直接购买弹出框消失事件
 */
class GoBuyPopDismissListener implements View.OnClickListener {
    final GoBuyMoreActivity activity;

    GoBuyPopDismissListener(GoBuyMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pop.dismiss();
    }
}
