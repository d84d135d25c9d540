/*
 * Closes the fragment's pop window on click; pop must already exist, since it is used directly.
 */
package com.galvevio.qlg.fragement;

import android.view.View;

/**
 * click to dismiss
 */
class PopDismissClickListener2 implements View.OnClickListener {

    final HomeProductFragement fragment;

    PopDismissClickListener2(HomeProductFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.pop.dismiss();
    }
}
