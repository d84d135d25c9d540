package com.galvevio.qlg.adapter;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Closes the delete popup from its background, and is the popup's dismiss listener, so closing it
 * any way but confirming reopens the buttons, as cancelling does.
 */
class DismissPopupClickListener implements android.view.View.OnClickListener, PopupWindow.OnDismissListener {

	final ShoppingCartAdapter adp;

	DismissPopupClickListener(ShoppingCartAdapter shoppingCartAdapter) {
		adp = shoppingCartAdapter;
	}

	@Override
	public void onClick(View v) {
		// Works only after showDeletePopup has created popupWindow.
		adp.popupWindow.dismiss();
	}

	@Override
	public void onDismiss() {
		adp.canOperate = true;
	}
}
