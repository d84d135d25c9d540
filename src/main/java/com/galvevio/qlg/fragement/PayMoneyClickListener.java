/*
 * Opens PayMoneyActivity from the unpaid-orders fragment, using the fragment's activity as the
 * Intent context. No extras are passed, so the screen receives no order data from this click.
 */
package com.galvevio.qlg.fragement;

import android.content.Intent;
import android.view.View;

import com.galvevio.qlg.activity.PayMoneyActivity;

class PayMoneyClickListener implements View.OnClickListener {

    final UnPayFragement fragment;

    PayMoneyClickListener(UnPayFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment
                .getActivity(), PayMoneyActivity.class));
    }
}
