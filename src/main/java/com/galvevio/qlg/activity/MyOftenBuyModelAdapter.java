/*
 * Binds the models of one product inside the often-buy popup, reading rows from the activity's
 * mDatas_model. Every row shows the same price, the product price passed in at construction,
 * beside a cart counter. Each bind gives the add and reduce buttons new listeners that carry this
 * adapter, so they can reach the activity and the product id.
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

class MyOftenBuyModelAdapter extends BaseRecyclerAdapter<GetProductModelVO.BodyEntity.ModelEntity> {
    final MyOftenBuyActivity activity;
    /**
     * A single price shown on every model row.
     */
    final String price;
    /**
     * Id of the product whose models are listed; it is sent with each model id on add or reduce.
     */
    final String productId;
    MyOftenBuyModelAdapter(MyOftenBuyActivity activity, List list, Context context, int itemLayout, String price, String productId) {
        super(list, context, itemLayout);
        this.activity=activity;
        this.price=price;
        this.productId=productId;
    }

    @Override
    protected void convert(ViewHolder holder, final int position) {
        TextView name = holder.getView(R.id.id_tv_item_common_title);
        TextView status = holder.getView(R.id.id_tv_item_price);
        ImageView add = holder.getView(R.id.id_iv_list_add);
        ImageView reduce = holder.getView(R.id.id_iv_list_reduce);
        TextView num = holder.getView(R.id.id_tv_list_num);
        name.setText(activity.mDatas_model.get(position).getName());
        status.setText("￥" + price);
        // Count "0" hides reduce and the counter, and any other text is shown as the count. Both
        // branches set visibility because rows are recycled.
        if (activity.mDatas_model.get(position).getCartCount().equalsIgnoreCase("0")) {
            reduce.setVisibility(View.GONE);
            num.setVisibility(View.GONE);
        } else {
            reduce.setVisibility(View.VISIBLE);
            num.setVisibility(View.VISIBLE);
            num.setText(activity.mDatas_model.get(position).getCartCount());
        }
        // The add button itself is the view the fly-to-cart animation starts from.
        add.setOnClickListener(new ModelAddListener(this,position,add));
        reduce.setOnClickListener(new ModelReduceListener(this,position));
    }

}
