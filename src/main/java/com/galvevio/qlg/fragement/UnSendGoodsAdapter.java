/*
 * Fills the nested goods list inside one order row of UnSendOrderAdapter, showing the image,
 * title, quantity and amount of each GetMyOrderList3VO item entity. An instance is created for
 * every bound order and keeps that order adapter. It passes itself and the current entity to the
 * listeners it attaches to the image and title.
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
import com.galvevio.qlg.vo.GetMyOrderList3VO;

import java.util.List;

class UnSendGoodsAdapter extends
        CommonBaseAdapter<GetMyOrderList3VO.BodyEntity.PaginationEntity.RecordListEntity.CommonOrderVOsEntity> {

    final UnSendOrderAdapter adapter;

    UnSendGoodsAdapter(UnSendOrderAdapter adapter, Context context, List<GetMyOrderList3VO.BodyEntity.PaginationEntity.RecordListEntity.CommonOrderVOsEntity> list, int layoutId) {
        super(context, list, layoutId);
        this.adapter = adapter;
    }

    @Override
    public void convert(CommonViewHolder holder, GetMyOrderList3VO.BodyEntity.PaginationEntity.RecordListEntity.CommonOrderVOsEntity commonOrderVOsEntity) {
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
        // TextUtils.isEmpty treats both null and empty model names as absent, and the related name
        // is then shown alone. Otherwise name "Soap" with model "2pc" gives "Soap(2pc)".
        if (TextUtils.isEmpty(commonOrderVOsEntity.getModelName())) {
            title.setText(commonOrderVOsEntity.getRelatedName());
        } else {
            title.setText(commonOrderVOsEntity
                    .getRelatedName()
                    + "("
                    + commonOrderVOsEntity.getModelName() +

                    ")");
        }
        // A quantity of 4 shows as "X4", and the discount amount follows the ￥ sign without
        // formatting.
        num.setText("X"
                + commonOrderVOsEntity.getQuantity());
        price.setText("￥"
                + commonOrderVOsEntity.getDiscountAmount());
        // Listeners are recreated on each bind with the current entity, so a recycled row does not
        // keep the previous row's entity.
        icon.setOnClickListener(new ProductNavClickListener(this, commonOrderVOsEntity));
        title.setOnClickListener(new ProductNavAltClickListener(this, commonOrderVOsEntity));
    }
}
