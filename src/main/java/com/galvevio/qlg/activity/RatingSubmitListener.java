/*
 * Submits the three star ratings of RatingActivity: the product, speed and attitude bar values are
 * turned into strings and sent with the activity id through ApiRequests.getRating.
 */
package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.qlg.api.ApiRequests;

class RatingSubmitListener implements View.OnClickListener {
    final RatingActivity activity;

    RatingSubmitListener(RatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getRating gives floats, so concatenation yields text such as "4.5" or "3.0".
        ApiRequests.getRating(activity, activity.id, activity.rtb_product.getRating() + "", activity.rtb_speed.getRating() + "", activity.rtb_attitude.getRating() + "");
    }
}
