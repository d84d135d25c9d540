/*
 * Redraws the single-folder photo grid on each broadcast it receives.
 * CoolOneFolderAllPhotoActivity registers it in onCreate and unregisters it in onDestroy.
 */
package com.galvevio.qlg.photo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FolderRefreshReceiver extends BroadcastReceiver {
    final CoolOneFolderAllPhotoActivity activity;

    FolderRefreshReceiver(CoolOneFolderAllPhotoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.photoAdapter.notifyDataSetChanged();
    }
}
