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
		// Deletes the row at selectedPosition. Dismissing reopened canOperate; it stays closed
		// until the delete result arrives, so no other row can take selectedPosition meanwhile.
		adp.canOperate = false;
		ApiRequests.deleteShoppingCart(adp.context, adp.cartList.get(adp.selectedPosition).getId(), adp.cartList.get(adp.selectedPosition).getType());
	}
}
