/*
 * Closes the fragment's pop window when the attached view is tapped, and changes no other state.
 */
package com.galvevio.qlg.fragement;

import android.view.View;

class PopDismissClickListener implements View.OnClickListener {

    final ProductListFragement fragment;

    PopDismissClickListener(ProductListFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pop.dismiss();
    }
}
