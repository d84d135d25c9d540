/*
 * Caches the child views of one shopping-cart row, looked up once when ShoppingCartAdapter creates
 * the row and stored as its tag, so rebinding a recycled row skips findViewById.
 */
package com.galvevio.qlg.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvevio.qlg.R;

class CartItemViewHolder {
    public ImageView productImage;
    public TextView productTitle;

    public TextView productPrice;

    public ImageView reduceButton;

    public TextView quantityText;

    public ImageView addButton;

    /**
     * Quantity controls, shown for orderable rows and hidden when the product is disabled or out
     * of stock.
     */
    public LinearLayout editLayout;

    /**
     * Shown in place of editLayout for disabled or out-of-stock rows.
     */
    public LinearLayout noNumLayout;

    public ImageView deleteButton;

    /**
     * Row area whose click opens the delete popup.
     */
    public ViewGroup holder;
    public TextView tipsText;

    CartItemViewHolder(View view) {
        productImage = (ImageView) view.findViewById(R.id.id_iv_item_home_icon);
        productTitle = (TextView) view.findViewById(R.id.id_tv_item_home_title);
        productPrice = (TextView) view.findViewById(R.id.id_tv_item_home_price);
        reduceButton = (ImageView) view.findViewById(R.id.id_iv_list_reduce);
        quantityText = (TextView) view.findViewById(R.id.id_tv_list_num);
        tipsText = (TextView) view.findViewById(R.id.id_tv_box_item_tips);
        addButton = (ImageView) view.findViewById(R.id.id_iv_list_add);
        deleteButton = (ImageView) view.findViewById(R.id.id_img_store_box_delete);
        editLayout = (LinearLayout) view.findViewById(R.id.id_linear_edit);
        noNumLayout = (LinearLayout) view.findViewById(R.id.id_linear_no_num);
        holder = (ViewGroup) view.findViewById(R.id.holder);
    }
}
