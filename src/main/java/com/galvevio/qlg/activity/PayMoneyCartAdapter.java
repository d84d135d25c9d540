/*
 * Lists cart lines on the payment screen with image, name, quantity and line total.
 */
package com.galvevio.qlg.activity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevio.cool.adapter.CommonBaseAdapter;
import com.galvevio.cool.adapter.CommonViewHolder;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.ImageLoader;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetOrderConfirmInfoVO;

import java.util.List;

class PayMoneyCartAdapter extends CommonBaseAdapter<GetOrderConfirmInfoVO.BodyEntity.CartListEntity> {
    final PayMoneyActivity activity;

    PayMoneyCartAdapter(PayMoneyActivity activity, Context context, List<GetOrderConfirmInfoVO.BodyEntity.CartListEntity> mDatas, int resourceId) {
        super(context, mDatas, resourceId);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, GetOrderConfirmInfoVO.BodyEntity.CartListEntity entity) {
        ImageView idIvItemHomeIcon = holder.getView(R.id.id_iv_item_home_icon);
        TextView idTvItemHomeTitle = holder.getView(R.id.id_tv_item_home_title);
        TextView idTvItemHomePrice = holder.getView(R.id.id_tv_item_home_price);
        TextView idTvListNum = holder.getView(R.id.id_tv_list_num);
        // Values come from dataList at holder.getPosition() rather than from entity, so the
        // holder's position must match the item being bound.
        ImageLoader.displayImage(dataList.get(holder.getPosition()).getImagePath(), idIvItemHomeIcon);
        idTvItemHomeTitle.setText(dataList.get(holder.getPosition()).getRelatedName());
        // The line total is quantity times unit price, both parsed with Double.valueOf; quantity 2
        // and price 3.5 pass 2.0 and 3.5 to multiply, whose result follows the ￥ sign. A
        // non-numeric string throws NumberFormatException.
        idTvItemHomePrice.setText("￥" + AppUtil.multiply(Double.valueOf(dataList.get(holder.getPosition()).getQuantity()), Double.valueOf(dataList.get(holder.getPosition()).getPrice())));
        // Quantity is prefixed with X, for example X2.
        idTvListNum.setText("X" + dataList.get(holder.getPosition()).getQuantity());
    }
}
