package com.galvevio.qlg.adapter;

import android.view.View;

import com.galvevio.qlg.api.ApiRequests;

class ReduceClickListener implements android.view.View.OnClickListener {

	final ShoppingCartAdapter adp;
	final int position;

	ReduceClickListener(ShoppingCartAdapter shoppingCartAdapter, int position) {
		adp = shoppingCartAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adp.canOperate) {
			adp.editMode = false;
			adp.selectedPosition = position;
			// A quantity of exactly "1" asks to delete the row instead; canOperate stays true
			// while that popup is open, and confirming the delete clears it.
			if (adp.cartList.get(position).getQuantity().equals("1")) {
				adp.showDeletePopup(1);
			} else {
				// editMode is false, so the result handler decrements quantity and stock for
				// selectedPosition.
				adp.canOperate = false;
				ApiRequests.reduceShoppingCart(adp.context, adp.cartList.get(adp.selectedPosition).getId(), adp.cartList.get(adp.selectedPosition).getType());
			}
		}
	}
}
