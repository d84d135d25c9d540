/*
 * Binds one item of an order's item list, which sits inside an AllOrderAdapter row: image, name
 * with model, quantity and discount amount. Image and title taps go to the details listeners.
 * Those listeners use the adapter reference to reach the fragment and its activity.
 */
package com.galvevio.qlg.fragement;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevio.cool.adapter.CommonBaseAdapter;
import com.galvevio.cool.adapter.CommonViewHolder;
import com.galvevio.cool.util.ImageLoader;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetMyOrderListVO;

import java.util.List;

class OrderListAdapter extends CommonBaseAdapter<GetMyOrderListVO.BodyEntity.PaginationEntity.RecordListEntity.CommonOrderVOsEntity> {
    final AllOrderAdapter adapter;

    OrderListAdapter(AllOrderAdapter allOrderAdapter, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.adapter = allOrderAdapter;
    }

    @Override
    public void convert(CommonViewHolder helper, GetMyOrderListVO.BodyEntity.PaginationEntity.RecordListEntity.CommonOrderVOsEntity item) {
        ImageView icon = helper.getView(R.id.id_iv_item_home_icon);
        TextView title = helper.getView(R.id.id_tv_item_home_title);
        TextView quantity = helper.getView(R.id.id_tv_list_num);
        TextView price = helper.getView(R.id.id_tv_item_home_price);
        ImageLoader.displayImage(item.getImageUrl(), icon);
        // TextUtils.isEmpty treats null and "" alike, so either one shows the bare name. Name
        // "Tea" with model "500g" shows "Tea(500g)".
        if (TextUtils.isEmpty(item.getModelName())) {
            title.setText(item.getRelatedName());
        } else {
            title.setText(item.getRelatedName() + "(" + item.getModelName() + ")");
        }
        // The quantity is prefixed with "X", so 3 shows as "X3".
        quantity.setText("X" + item.getQuantity());
        price.setText("￥" + item.getDiscountAmount());
        // New listeners are attached on every bind, so a recycled view always points at its
        // current item.
        icon.setOnClickListener(new OrderItemIconClickListener(this , item));
        title.setOnClickListener(new OrderItemTitleClickListener(this , item));
    }
}
