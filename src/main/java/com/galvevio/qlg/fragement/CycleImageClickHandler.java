/*
 * Passes an image tap to the pager's listener. It sends the ad info at currentPosition - 1 and the
 * raw currentPosition, so position 1 reports infos item 0.
 */
package com.galvevio.qlg.fragement;

import android.view.View;

class CycleImageClickHandler implements View.OnClickListener {
    final CycleImageAdapter imageAdapter;

    CycleImageClickHandler(CycleImageAdapter cycleImageAdapter) {
        this.imageAdapter = cycleImageAdapter;
    }

    @Override
    public void onClick(View view) {
        this.imageAdapter.cyclePager.mImageCycleViewListener.onImageClick(this.imageAdapter.cyclePager.infos.get(this.imageAdapter.cyclePager.currentPosition - 1), this.imageAdapter.cyclePager.currentPosition, view);
    }
}
