/*
 * Opens the album photo picker from AddMyGoodsActivity's popup and then dismisses the popup. The
 * picker is started with no extras and not for a result.
 */
package com.galvevio.qlg.activity;

import android.content.Intent;
import android.view.View;

import com.galvevio.qlg.photo.CoolAllAlbumPhotosActivity;

class OpenAlbumClickListener implements View.OnClickListener {
    final AddMyGoodsActivity activity;

    OpenAlbumClickListener(AddMyGoodsActivity addMyGoodsActivity) {
        this.activity = addMyGoodsActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, CoolAllAlbumPhotosActivity.class);
        this.activity.startActivity(intent);
        this.activity.pop.dismiss();
    }
}
