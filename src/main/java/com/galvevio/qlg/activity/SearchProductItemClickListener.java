/*
 * Opens ProductDetailsActivity for the tapped search result, passing the product's id as the "id"
 * extra, and uses the bg_alpha_in and bg_alpha_out animations for the change of screen.
 */
package com.galvevio.qlg.activity;

import android.content.Intent;
import android.view.View;

import com.galvevio.qlg.R;

class SearchProductItemClickListener implements View.OnClickListener {
    final int position;
    final SearchProductAdapter adapter;

    SearchProductItemClickListener(SearchProductAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.startActivity(new Intent(adapter.activity, ProductDetailsActivity.class).putExtra("id", adapter.activity.mDatas.get(position).getId()));
        // overridePendingTransition has to follow startActivity directly to apply to this
        // transition.
        adapter.activity.overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
    }
}
