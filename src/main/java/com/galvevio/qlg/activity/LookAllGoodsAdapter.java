/*
 * Binds each row of the all-goods list: a logo through ImageLoader, plus street, name, enabled
 * time, price and distance, all read from activity.mDatas at the row position.
 */
package com.galvevio.qlg.activity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.adapter.ViewHolder;
import com.galvevio.cool.util.ImageLoader;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetAllGoodsListVO;

import java.util.List;

/**
 * 所有商品适配器
 */
class LookAllGoodsAdapter extends BaseRecyclerAdapter<GetAllGoodsListVO.BodyEntity.HandProductListEntity> {
    final LookAllGoodsActivity activity;

    LookAllGoodsAdapter(LookAllGoodsActivity activity, List<GetAllGoodsListVO.BodyEntity.HandProductListEntity> datas, Context mContext, int mLayoutId) {
        super(datas, mContext, mLayoutId);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, int pos) {
        TextView title = holder.getView(R.id.id_tv_item_goods_title);
        TextView time = holder.getView(R.id.id_tv_item_goods_time);
        TextView price = holder.getView(R.id.id_tv_item_goods_price);
        TextView address = holder.getView(R.id.id_tv_item_goods_address);
        TextView distance = holder.getView(R.id.id_tv_items_goods_distance);
        ImageView icon = holder.getView(R.id.id_iv_item_goods_icon);


        // Reading activity.mDatas ties this adapter to the list that GoodsFilterListener clears
        // and GoodsListScrollListener pages through.
        ImageLoader.displayImage(activity.mDatas.get(pos).getLogoUrl(), icon);
        address.setText(activity.mDatas.get(pos).getStreet());
        title.setText(activity.mDatas.get(pos).getName());
        time.setText(activity.mDatas.get(pos).getEnabledTime());
        price.setText(activity.mDatas.get(pos).getPrice());
        // A null or empty distance shows "未知km"; otherwise "km" is added, so "1.2" becomes
        // "1.2km". The price is shown as received, with no currency sign.
        if (TextUtils.isEmpty(activity.mDatas.get(pos).getDistance())) {
            distance.setText("未知km");
        } else {
            distance.setText(activity.mDatas.get(pos).getDistance() + "km");
        }

    }
}
