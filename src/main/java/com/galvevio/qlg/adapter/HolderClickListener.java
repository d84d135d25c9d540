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
		// Like the delete button, this waits while a request is pending, so selectedPosition keeps
		// the row that request targets.
		if (adp.canOperate) {
			adp.editMode = false;
			adp.selectedPosition = position;
			adp.showDeletePopup(1);
		}

	}
}
