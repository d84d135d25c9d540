/*
 * Opens AddAddressActivity to edit the address at this row, passing its id in a Bundle under "id"
 * through the activity's startActivity(Class, Bundle) helper. The position is fixed when
 * AddressAdapter2 binds the row.
 */
package com.galvevio.qlg.activity;

import android.os.Bundle;
import android.view.View;

class EditAddressClickListener implements View.OnClickListener {
    final AddressAdapter2 adapter;
    final int position;

    EditAddressClickListener(AddressAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("id", this.adapter.activity.mDatas.get(this.position).getId());
        this.adapter.activity.startActivity(AddAddressActivity.class, bundle);
    }
}
