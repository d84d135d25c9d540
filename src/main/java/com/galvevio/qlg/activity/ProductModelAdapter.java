/*
 * Lists the models of a product in ProductDetailsActivity with name, a shared price and cart
 * count, and binds plus and minus buttons to AddToCartClickListener and
 * ReduceFromCartClickListener. Row data comes from activity.mDatas rather than the adapter's own
 * list, and the listeners reach the activity through this adapter's activity field.
 */
package com.galvevio.qlg.activity;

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
    final ProductDetailsActivity activity;

    ProductModelAdapter(ProductDetailsActivity activity, List<GetProductModelVO.BodyEntity.ModelEntity> mDatas, Context mContext, int mResLayout) {
        super(mDatas, mContext, mResLayout);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, final int position) {
        TextView tv_title = (TextView) (holder.findView(R.id.id_tv_item_common_title));
        TextView tv_price = (TextView) (holder.findView(R.id.id_tv_item_price));
        final ImageView add = (ImageView) (holder.findView(R.id.id_iv_list_add));
        ImageView reduce = (ImageView) (holder.findView(R.id.id_iv_list_reduce));
        TextView tv_num = holder.findView(R.id.id_tv_list_num);

        tv_title.setText(activity.mDatas.get(position).getName());
        // Every row shows the same price, activity.price, with a yuan sign in front.
        tv_price.setText("￥" + activity.price);

        // The cart count is a string: "0" hides the minus button and count, and any other value
        // shows both, with that text as the count.
        if (activity.mDatas.get(position).getCartCount().equalsIgnoreCase("0")) {
            reduce.setVisibility(View.GONE);
            tv_num.setVisibility(View.GONE);
        } else {
            reduce.setVisibility(View.VISIBLE);
            tv_num.setVisibility(View.VISIBLE);
            tv_num.setText(activity.mDatas.get(position).getCartCount());
        }

        // New listeners are made at each bind so they capture this row's position; a recycled view
        // replaces the old ones.
        add.setOnClickListener(new AddToCartClickListener(this, position, add));
        reduce.setOnClickListener(new ReduceFromCartClickListener(this, position));
    }
}
