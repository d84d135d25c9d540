/*
 * Fills each nearby-service row from activity.mDatas with name, mobile, description, address,
 * price range and logo, and makes the mobile text dial that number when tapped.
 */
package com.galvevio.qlg.activity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.adapter.ViewHolder;
import com.galvevio.cool.util.ImageLoader;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetPeripheralServiceListVO;

import java.util.List;

class NearByListAdapter extends BaseRecyclerAdapter<GetPeripheralServiceListVO.BodyEntity.PaginationEntity.RecordListEntity> {
    final NearByListActivity activity;

    NearByListAdapter(NearByListActivity activity, List<GetPeripheralServiceListVO.BodyEntity.PaginationEntity.RecordListEntity> mDatas, Context context, int resourceId) {
        super(mDatas, context, resourceId);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, int position) {
        TextView title = holder.getView(R.id.id_tv_item_goods_title);
        TextView priceRange = holder.getView(R.id.id_tv_item_goods_pri);
        // The layout ids do not match the content: the mobile number goes into the time view, the
        // description into the price view, and the price range into the pri view.
        TextView mobile = holder.getView(R.id.id_tv_item_goods_time);
        TextView description = holder.getView(R.id.id_tv_item_goods_price);
        TextView address = holder.getView(R.id.id_tv_item_goods_address);
        ImageView icon = holder.getView(R.id.id_iv_item_goods_icon);
        title.setText(activity.mDatas.get(position).getName());
        mobile.setText(activity.mDatas.get(position).getMobile());
        description.setText(activity.mDatas.get(position).getDescription());
        address.setText(activity.mDatas.get(position).getAddress());
        priceRange.setText(activity.mDatas.get(position).getPriceRange());
        ImageLoader.displayImage(activity.mDatas.get(position).getLogoUrl(), icon);

        // A new listener is attached on each bind and captures the bound position, so a recycled
        // row dials the record it currently shows.
        mobile.setOnClickListener(new NearByListPhoneClickListener(this, position));
    }
}
