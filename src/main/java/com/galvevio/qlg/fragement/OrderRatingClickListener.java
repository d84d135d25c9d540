/*
 * Handles the second button of an order row. For state "40" it opens RatingActivity with the order
 * id, unless evaluated is "Y". For any other state it opens the operation popup with code 1,
 * guarded by needReload like the other row buttons.
 */
package com.galvevio.qlg.fragement;

import android.content.Intent;
import android.view.View;

import com.galvevio.qlg.R;
import com.galvevio.qlg.activity.RatingActivity;

class OrderRatingClickListener implements View.OnClickListener {
    final AllOrderAdapter adapter;
    final int position;

    OrderRatingClickListener(AllOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.fragment.orders.get(this.position).getState().equalsIgnoreCase("40")) {
            // An order already evaluated as "Y", in any case, does nothing on tap.
            if (!this.adapter.fragment.orders.get(this.position).getEvaluated().equalsIgnoreCase("Y")) {
                Intent intent = new Intent(this.adapter.fragment.getActivity(), RatingActivity.class);
                intent.putExtra("id", this.adapter.fragment.orders.get(this.position).getId());
                // The activity is started from the fragment, while the transition is set through
                // the fragment's activity.
                this.adapter.fragment.startActivity(intent);
                this.adapter.fragment.getActivity().overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
            }
        } else if (this.adapter.fragment.needReload) {
            this.adapter.fragment.needReload = false;
            this.adapter.fragment.showOperationPopup(1, this.position);
        }
    }
}
