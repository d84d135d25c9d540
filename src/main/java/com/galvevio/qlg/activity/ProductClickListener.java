/*
 * Opens ProductDetails2Activity for one product cell when it is clicked. The "id" extra is read
 * from the adapter's activity data at the stored position, and the screen change uses a fade
 * transition.
 */
package com.galvevio.qlg.activity;

import android.content.Intent;
import android.view.View;

import com.galvevio.qlg.R;

class ProductClickListener implements View.OnClickListener {
    /**
     * Fixed when the listener is built; the item is looked up in mDatas only at click time.
     */
    final int position;
    final GoodsListAdapter adapter;

    ProductClickListener(final GoodsListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.startActivity(new Intent(adapter.activity, ProductDetails2Activity.class).putExtra("id", adapter.activity.mDatas.get(position).getId()));
        adapter.activity.overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
    }
}
