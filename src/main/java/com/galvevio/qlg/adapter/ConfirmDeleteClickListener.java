package com.galvevio.qlg.adapter;

import android.view.View;

import com.galvevio.qlg.api.ApiRequests;

class ConfirmDeleteClickListener implements android.view.View.OnClickListener {

	final ShoppingCartAdapter adp;

	ConfirmDeleteClickListener(ShoppingCartAdapter shoppingCartAdapter) {
		adp = shoppingCartAdapter;
	}

	@Override
	public void onClick(View v) {
		adp.popupWindow.dismiss();
		// Deletes the row at selectedPosition. canOperate is reopened when the delete result
		// arrives.
		ApiRequests.deleteShoppingCart(adp.context, adp.cartList.get(adp.selectedPosition).getId(), adp.cartList.get(adp.selectedPosition).getType());
	}
}
