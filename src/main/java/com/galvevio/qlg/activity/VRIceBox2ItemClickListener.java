/*
 * Opens the product details screen for a tapped grid item, passing its product id as "id", but
 * only when clickKey is 0 and the item has a non-empty logo URL.
 */
package com.galvevio.qlg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class VRIceBox2ItemClickListener implements AdapterView.OnItemClickListener {
    final VRIceBox2Activity activity;

    VRIceBox2ItemClickListener(VRIceBox2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.clickKey != 0 || TextUtils.isEmpty(activity.dataSourceList.get(position).getLogoUrl())) {
            return;
        }
        activity.startActivity(new Intent(activity, ProductDetailsActivity.class).putExtra("id", activity.dataSourceList.get(position).getProductId()));
    }
}
