/*
 * Closes GoBuyMoreActivity and, right after finish, replaces the default exit transition with the
 * push-right animations.
 */
package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.qlg.R;

class BackClickListener implements View.OnClickListener {
    final GoBuyMoreActivity activity;

    BackClickListener(GoBuyMoreActivity goBuyMoreActivity) {
        this.activity = goBuyMoreActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
