package com.galvevio.qlg.adapter;

import android.view.View;

class HolderClickListener implements android.view.View.OnClickListener {

	final ShoppingCartAdapter adp;
	final int position;

	HolderClickListener(ShoppingCartAdapter shoppingCartAdapter, int position) {
		adp = shoppingCartAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Unlike the delete button, this neither checks nor clears canOperate.
		adp.editMode = false;
		adp.selectedPosition = position;
		adp.showDeletePopup(1);

	}
}
