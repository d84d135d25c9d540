package com.galvevio.qlg.adapter;

import android.view.View;

class DismissPopupClickListener implements android.view.View.OnClickListener {

	final ShoppingCartAdapter adp;

	DismissPopupClickListener(ShoppingCartAdapter shoppingCartAdapter) {
		adp = shoppingCartAdapter;
	}

	@Override
	public void onClick(View v) {
		// Works only after showDeletePopup has created popupWindow.
		adp.popupWindow.dismiss();
	}
}
