/*
 * Binds one row of a product's model picker, with row text taken from the fragment's mDatas_model
 * at the position. A single price and product id, passed in at construction, are shared by every
 * row, so each model shows the same price. Each row's add and reduce listeners send productId
 * together with that row's model id.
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

/**
 * 产品规格adapter 列表
 */
class ModelAdapter extends BaseRecyclerAdapter<GetProductModelVO.BodyEntity.ModelEntity> {

    final HomeProductFragement fragment;
    final String price;
    final String productId;

    ModelAdapter(HomeProductFragement fragment, List datas, Context c, int resId, String price, String productId) {
        super(datas, c, resId);
        this.fragment = fragment;
        this.price = price;
        this.productId = productId;
    }

    @Override
    protected void convert(ViewHolder holder, final int position) {
        TextView name = holder.getView(R.id.id_tv_item_common_title);
        // This local view shadows the price field, which is why the field is read as this.price
        // below.
        TextView price = holder.getView(R.id.id_tv_item_price);
        ImageView add = holder.getView(R.id.id_iv_list_add);
        ImageView reduce = holder.getView(R.id.id_iv_list_reduce);
        TextView counts = holder.getView(R.id.id_tv_list_num);
        name.setText(fragment.mDatas_model.get(position).getName());
        price.setText("￥" + this.price);
        // Count "0" hides the reduce button and counter, so a model not in the cart shows only
        // add; another value such as "2" is shown as given.
        if (fragment.mDatas_model.get(position).getCartCount().equalsIgnoreCase("0")) {
            reduce.setVisibility(View.GONE);
            counts.setVisibility(View.GONE);
        } else {
            reduce.setVisibility(View.VISIBLE);
            counts.setVisibility(View.VISIBLE);
            counts.setText(fragment.mDatas_model.get(position).getCartCount());
        }
        // New listeners are attached on each bind so they capture the position being bound now.
        add.setOnClickListener(new ModelAddClickListener(this, add, position));
        reduce.setOnClickListener(new ModelReduceClickListener(this, position));
    }
}
