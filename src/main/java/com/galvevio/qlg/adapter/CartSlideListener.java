package com.galvevio.qlg.adapter;

import android.view.View;

import com.galvevio.qlg.view.SwipeItemView;

class CartSlideListener implements com.galvevio.qlg.view.SwipeStateListener {

	final ShoppingCartAdapter adp;

	CartSlideListener(ShoppingCartAdapter shoppingCartAdapter) {
		adp = shoppingCartAdapter;
	}

	// keeps only one item slid open at a time
	@Override
	public void onSlideStateChanged(View swipedCard, int slideState) {
		if (adp.swipedItem != null && adp.swipedItem != swipedCard) {
			adp.swipedItem.close();
		}
		// Only STATE_OPEN records a card as open; other states keep the previous record.
		if (slideState == SwipeItemView.STATE_OPEN) {
			adp.swipedItem = (SwipeItemView) swipedCard;
		}
	}

}
