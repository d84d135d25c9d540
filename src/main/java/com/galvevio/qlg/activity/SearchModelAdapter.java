/*
 * Lists the models of one search result product in SearchResultActivity, each with name, the
 * product price and cart count. The price and product id are fixed at construction and passed on
 * to SearchModelAddListener and SearchModelReduceListener, which send cart requests with the
 * product id plus the model id.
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

class SearchModelAdapter extends BaseRecyclerAdapter<GetProductModelVO.BodyEntity.ModelEntity> {
    /**
     * Price of the parent product, shown on every model row instead of a price from the model.
     */
    final String price;
    /**
     * Id of the product the models belong to; cart requests send it together with each model's id.
     */
    final String productId;
    final SearchResultActivity activity;

    SearchModelAdapter(SearchResultActivity activity, List<GetProductModelVO.BodyEntity.ModelEntity> mDatas, Context mContext, int mResLayout, String price, String productId) {
        super(mDatas, mContext, mResLayout);
        this.activity = activity;
        this.price = price;
        this.productId = productId;
    }

    @Override
    protected void convert(ViewHolder holder, final int position) {
        TextView tv_title = (TextView) (holder.findView(R.id.id_tv_item_common_title));
        TextView tv_price = (TextView) (holder.findView(R.id.id_tv_item_price));
        final ImageView add = (ImageView) (holder.findView(R.id.id_iv_list_add));
        ImageView reduce = (ImageView) (holder.findView(R.id.id_iv_list_reduce));
        TextView tv_num = holder.findView(R.id.id_tv_list_num);

        // Rows read activity.mDatas_model by position, so that list and the adapter's own data
        // must stay in step.
        tv_title.setText(activity.mDatas_model.get(position).getName());
        tv_price.setText("￥" + price);

        // "0" hides the minus button and count; any other count string shows them, for example "2"
        // shows the minus button and 2.
        if (activity.mDatas_model.get(position).getCartCount().equalsIgnoreCase("0")) {
            reduce.setVisibility(View.GONE);
            tv_num.setVisibility(View.GONE);
        } else {
            reduce.setVisibility(View.VISIBLE);
            tv_num.setVisibility(View.VISIBLE);
            tv_num.setText(activity.mDatas_model.get(position).getCartCount());
        }

        // Listeners are rebuilt at each bind so they carry this row's position.
        add.setOnClickListener(new SearchModelAddListener(this,position,add));
        reduce.setOnClickListener(new SearchModelReduceListener(this,position));
    }
}
