/*
 * Fills the nested goods list inside one unpaid order row, showing the image, title, quantity and
 * amount of each item entity. UnPayOrderAdapter creates one of these for every order it binds.
 * This adapter keeps a reference to that order adapter, which is how the image and title click
 * listeners reach the fragment and its activity to open a product detail screen.
 */
package com.galvevio.qlg.fragement;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevio.cool.adapter.CommonBaseAdapter;
import com.galvevio.cool.adapter.CommonViewHolder;
import com.galvevio.cool.util.ImageLoadUtil;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetMyOrderList2VO;

import java.util.List;

class OrderGoodsAdapter extends
        CommonBaseAdapter<GetMyOrderList2VO.BodyEntity.PaginationEntity.RecordListEntity.CommonOrderVOsEntity> {

    final UnPayOrderAdapter adapter;

    OrderGoodsAdapter(UnPayOrderAdapter adapter, Context context, List<GetMyOrderList2VO.BodyEntity.PaginationEntity.RecordListEntity.CommonOrderVOsEntity> list, int layoutId) {
        super(context, list, layoutId);
        this.adapter = adapter;
    }

    @Override
    public void convert(CommonViewHolder holder, GetMyOrderList2VO.BodyEntity.PaginationEntity.RecordListEntity.CommonOrderVOsEntity commonOrderVOsEntity) {
        ImageView icon = holder
                .getView(R.id.id_iv_item_home_icon);
        TextView title = holder
                .getView(R.id.id_tv_item_home_title);
        TextView num = holder
                .getView(R.id.id_tv_list_num);
        TextView price = holder
                .getView(R.id.id_tv_item_home_price);
        ImageLoadUtil.displayImage(commonOrderVOsEntity.getImageUrl(),
                icon);
        // TextUtils.isEmpty is true for a null or empty model name, and then the title is the
        // related name alone. Otherwise the model is appended in parentheses, so name "Tea" with
        // model "500g" shows "Tea(500g)".
        if (TextUtils.isEmpty(commonOrderVOsEntity.getModelName())) {
            title.setText(commonOrderVOsEntity.getRelatedName());
        } else {
            title.setText(commonOrderVOsEntity
                    .getRelatedName()
                    + "("
                    + commonOrderVOsEntity.getModelName() +

                    ")");
        }
        // The quantity is prefixed with "X", so a quantity of 3 shows as "X3".
        num.setText("X"
                + commonOrderVOsEntity.getQuantity());
        // The discount amount follows the ￥ sign exactly as the entity returns it, with no
        // formatting.
        price.setText("￥"
                + commonOrderVOsEntity.getDiscountAmount());
        // New listeners are attached on every bind, so a recycled row always opens the entity it
        // currently shows.
        icon.setOnClickListener(new GoodsImageClickListener(this, commonOrderVOsEntity));
        title.setOnClickListener(new GoodsTitleClickListener(this, commonOrderVOsEntity));
    }
}
