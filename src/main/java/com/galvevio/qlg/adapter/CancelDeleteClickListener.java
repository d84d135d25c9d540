/*
 * Cancel button of the delete popup: reopens the cart buttons and closes the popup without
 * deleting anything.
 */
package com.galvevio.qlg.adapter;

import android.view.View;

class CancelDeleteClickListener implements android.view.View.OnClickListener {

	final ShoppingCartAdapter adp;

	CancelDeleteClickListener(ShoppingCartAdapter shoppingCartAdapter) {
		adp = shoppingCartAdapter;
	}

	@Override
	public void onClick(View v) {
		adp.canOperate = true;
		adp.popupWindow.dismiss();
	}
}
