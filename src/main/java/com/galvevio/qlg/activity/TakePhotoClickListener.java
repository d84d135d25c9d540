/*
 * Starts taking a photo for the add-goods screen, then closes its pop window; the photo call comes
 * before dismissal.
 */
package com.galvevio.qlg.activity;

import android.view.View;

class TakePhotoClickListener implements View.OnClickListener {
    final AddMyGoodsActivity activity;

    TakePhotoClickListener(AddMyGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.takePhoto();
        activity.pop.dismiss();
    }
}
