/*
 * Starts an add-one request for one cart row, first closing the adapter's shared gate so that no
 * other row request overlaps it.
 */
package com.galvevio.qlg.adapter;

import android.view.View;

import com.galvevio.qlg.api.ApiRequests;

class AddClickListener implements android.view.View.OnClickListener {

	final ShoppingCartAdapter adp;
	final int position;

	AddClickListener(ShoppingCartAdapter shoppingCartAdapter, int position) {
		adp = shoppingCartAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adp.canOperate) {
			adp.canOperate = false;
			// editMode true tells the result handler to increment this row.
			adp.editMode = true;
			adp.selectedPosition = position;
			ApiRequests.addShoppingCartBox(adp.context, adp.cartList.get(adp.selectedPosition).getId(), adp.cartList.get(adp.selectedPosition).getType());
		}

	}
}
