/*
 * Redraws the all-albums photo grid on each broadcast it receives, by calling notifyDataSetChanged
 * on the activity's adapter. CoolAllAlbumPhotosActivity registers it in onCreate and unregisters
 * it in onDestroy.
 */
package com.galvevio.qlg.photo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AlbumRefreshReceiver extends BroadcastReceiver {
    final CoolAllAlbumPhotosActivity activity;

    AlbumRefreshReceiver(CoolAllAlbumPhotosActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.photoAdapter.notifyDataSetChanged();
    }
}
