/*
 * Delete button of a cart row: when the gate is open, it closes the gate, selects this row and
 * opens the confirmation popup; dismissing that popup reopens the gate.
 */
package com.galvevio.qlg.adapter;

import android.view.View;

class DeleteClickListener implements android.view.View.OnClickListener {

	final ShoppingCartAdapter adp;
	final int position;

	DeleteClickListener(ShoppingCartAdapter shoppingCartAdapter, int position) {
		adp = shoppingCartAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adp.canOperate) {
			adp.canOperate = false;
			adp.editMode = false;
			adp.selectedPosition = position;
			adp.showDeletePopup(1);
		}

	}
}
