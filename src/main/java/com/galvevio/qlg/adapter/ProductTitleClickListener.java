/*
 * Opens the product detail screen when a cart row's title is tapped, sending the row's related id,
 * not its cart entry id, as the "id" extra.
 */
package com.galvevio.qlg.adapter;

import android.content.Intent;
import android.view.View;

import com.galvevio.qlg.activity.ProductDetails2Activity;
import com.galvevio.qlg.activity.ProductDetailsActivity;

class ProductTitleClickListener implements android.view.View.OnClickListener {

	final ShoppingCartAdapter adp;
	final int position;

	ProductTitleClickListener(ShoppingCartAdapter shoppingCartAdapter, int position) {
		adp = shoppingCartAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The type check ignores case, so "p" and "P" both go to ProductDetailsActivity and any
		// other type goes to ProductDetails2Activity.
		if (adp.cartList.get(position).getType().equalsIgnoreCase("P")) {
			adp.context.startActivity(new Intent(adp.context, ProductDetailsActivity.class).putExtra("id", adp.cartList.get(position).getRelatedId()));
		} else {
			adp.context.startActivity(new Intent(adp.context, ProductDetails2Activity.class).putExtra("id", adp.cartList.get(position).getRelatedId()));
		}
	}
}
