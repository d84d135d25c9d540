/*
 * Serves the folder list's top-right control. It discards the whole shared photo selection, resets
 * PhotoSelection.displayCount to zero, then opens AddMyGoodsActivity and finishes the folder list
 * with a fade transition.
 */
package com.galvevio.qlg.photo;

import android.content.Intent;
import android.view.View;

import com.galvevio.qlg.R;
import com.galvevio.qlg.activity.AddMyGoodsActivity;
import com.galvevio.qlg.photoutil.PhotoSelection;

class ClearAndAddClickListener implements View.OnClickListener {
    final CoolAllImageFileActivity activity;

    ClearAndAddClickListener(CoolAllImageFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The selection is cleared before the next screen starts, so AddMyGoodsActivity sees it
        // empty.
        PhotoSelection.selectedItems.clear();
        PhotoSelection.displayCount = 0;
        activity.startActivity(new Intent(activity, AddMyGoodsActivity.class));
        activity.finish();
        activity.overridePendingTransition(R.anim.bg_alpha_in,
                R.anim.bg_alpha_out);
    }
}
