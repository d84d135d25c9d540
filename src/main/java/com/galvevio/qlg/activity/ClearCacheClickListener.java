/*
 * On click, closes the settings popup, clears the app cache through CacheUtils, then shows the
 * cache size as zero in tv_alive.
 */
package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.qlg.api.CacheUtils;

class ClearCacheClickListener implements View.OnClickListener {
    final SettingActivity activity;

    ClearCacheClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        activity.pop.dismiss();
        CacheUtils.clearCache(activity);
        // The label is written directly instead of being measured again after clearing.
        activity.tv_alive.setText("0M");
    }
}
