/*
 * Binds each product model row of GoBuyMoreActivity: the model name, one price shared by the whole
 * product, and a cart quantity with add and reduce buttons. Button clicks go to
 * ModelAddClickListener and ModelReduceClickListener, which take this adapter so they can read
 * productId and the activity's flags.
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

/**
 * 放入购物车中适配器
 */
class GoBuyModelAdapter extends BaseRecyclerAdapter<GetProductModelVO.BodyEntity.ModelEntity> {
    final GoBuyMoreActivity activity;
    final String productId;
    /**
     * The price of the whole product, shown the same way on every model row after a yuan sign.
     */
    final String price;

    GoBuyModelAdapter(GoBuyMoreActivity activity, List<GetProductModelVO.BodyEntity.ModelEntity> datas, Context mContext, int mLayoutId, String price, String productId) {
        super(datas, mContext, mLayoutId);
        this.activity = activity;

        this.price = price;
        this.productId = productId;

    }

    @Override
    protected void convert(ViewHolder holder, int pos) {
        TextView text = holder.getView(R.id.id_tv_item_common_title);
        TextView priceT = holder.getView(R.id.id_tv_item_price);
        ImageView add = holder.getView(R.id.id_iv_list_add);
        ImageView reduce = holder.getView(R.id.id_iv_list_reduce);
        TextView num = holder.getView(R.id.id_tv_list_num);

        // Rows are read from activity.mDatas_model, not from the list passed to the constructor,
        // so the two must stay in step.
        text.setText(activity.mDatas_model.get(pos).getName());
        priceT.setText("￥" + price);
        //初始化

        if (activity.mDatas_model.get(pos).getCartCount().equalsIgnoreCase("0")) {
            reduce.setVisibility(View.GONE);
            num.setVisibility(View.GONE);
        } else {
            reduce.setVisibility(View.VISIBLE);
            num.setVisibility(View.VISIBLE);
            num.setText(activity.mDatas_model.get(pos).getCartCount());
        }


        // New listeners are made on each bind, so each one holds the current pos.
        add.setOnClickListener(new ModelAddClickListener(this, pos, add));
        reduce.setOnClickListener(new ModelReduceClickListener(this, pos));
    }
}
