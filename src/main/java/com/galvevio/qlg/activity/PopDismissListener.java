/*
 * Closes the popup window of ProductDetailsActivity when the view it is attached to is clicked, by
 * calling dismiss on the activity's pop field.
 */
package com.galvevio.qlg.activity;

import android.view.View;

class PopDismissListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    PopDismissListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pop.dismiss();
    }
}
