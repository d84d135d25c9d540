/*
 * Sends each title-bar click to the activity's left or right handler, chosen by the clicked view's
 * id.
 */
package com.galvevio.cool.view;

import android.view.View;

import com.galvevio.qlg.R;

/**
 * 标题栏左右两侧的点击
 */
class TopBarClickListener implements View.OnClickListener {
    final CoolBaseActivity activity;

    TopBarClickListener(CoolBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cool_top_left) {
            activity.onClickLeft(view);
        } else {
            activity.onClickRight(view);
        }
    }
}
