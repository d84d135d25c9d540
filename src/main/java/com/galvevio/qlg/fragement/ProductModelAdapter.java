/*
 * Binds one product model per row: the model name from fragment.mDatas_model, a single price
 * shared by all rows, and cart controls. The reduce button and count appear only when the model's
 * cart count is not the string "0". Add and reduce taps go to listeners built with this adapter
 * and the row position.
 */
package com.galvevio.qlg.fragement;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.adapter.ViewHolder;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetProductModelVO;

import java.util.List;

class ProductModelAdapter extends BaseRecyclerAdapter<GetProductModelVO.BodyEntity.ModelEntity> {

    final ProductListFragement fragment;
    /**
     * The same price string is shown on every row, prefixed with the yuan sign.
     */
    final String price;
    final String productId;

    ProductModelAdapter(ProductListFragement fragment, List list, Context context, int layoutId, String price, String productId) {
        super(list, context, layoutId);
        this.fragment = fragment;
        this.price = price;
        this.productId = productId;
    }

    @Override
    protected void convert(ViewHolder holder, int position) {
        TextView tv = holder.getView(R.id.id_tv_item_common_title);
        TextView tvPrice = holder.getView(R.id.id_tv_item_price);
        ImageView item_iv_list_add = holder.getView(R.id.id_iv_list_add);
        ImageView item_iv_list_reduce = holder.getView(R.id.id_iv_list_reduce);
        TextView item_tv_list_num = holder.getView(R.id.id_tv_list_num);
        tv.setText(fragment.mDatas_model.get(position).getName());
        tvPrice.setText("￥" + price);
        // Example: a cart count of "0" hides reduce and the count; "3" shows both with the text 3.
        // The count is compared as a string, so it must be non-null.
        if(fragment.mDatas_model.get(position).getCartCount().equalsIgnoreCase("0")){
            item_iv_list_reduce.setVisibility(View.GONE);
            item_tv_list_num.setVisibility(View.GONE);
        }else{
            item_iv_list_reduce.setVisibility(View.VISIBLE);
            item_tv_list_num.setVisibility(View.VISIBLE);
            item_tv_list_num.setText(fragment.mDatas_model.get(position).getCartCount());
        }
        item_iv_list_add.setOnClickListener(new ModelEditClickListener(this, position, item_iv_list_add));
        item_iv_list_reduce.setOnClickListener(new ModelDeleteClickListener(this, position));
    }
}
