/*
 * Binds each of the user's products into a recycler row: logo image, district, name, enabled time
 * and price, plus a fixed arrow background on the distance view.
 */
package com.galvevio.qlg.activity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.adapter.ViewHolder;
import com.galvevio.cool.util.ImageLoader;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetMineGoodsListVO;

import java.util.List;

class MySendedGoodsAdapter extends BaseRecyclerAdapter<GetMineGoodsListVO.BodyEntity.ProductListEntity> {
    final MySendedGoodsActivity activity;

    MySendedGoodsAdapter(MySendedGoodsActivity activity, List<GetMineGoodsListVO.BodyEntity.ProductListEntity> mDatas, Context context, int resourceId) {
        super(mDatas, context, resourceId);
        this.activity = activity;
    }

    /**
     * Rows are read from activity.mDatas, not from the list handed to super, so both must refer to
     * the same list or a row can show another product.
     */
    @Override
    protected void convert(ViewHolder holder, int position) {
        TextView title = holder.getView(R.id.id_tv_item_goods_title);
        TextView time = holder.getView(R.id.id_tv_item_goods_time);
        TextView price = holder.getView(R.id.id_tv_item_goods_price);
        TextView district = holder.getView(R.id.id_tv_item_goods_address);
        TextView distance = holder.getView(R.id.id_tv_items_goods_distance);
        ImageView icon = holder.getView(R.id.id_iv_item_goods_icon);
        ImageLoader.displayImage(activity.mDatas.get(position).getLogoUrl(), icon);
        district.setText(activity.mDatas.get(position).getDistrict());
        title.setText(activity.mDatas.get(position).getName());
        time.setText(activity.mDatas.get(position).getEnabledTime());
        price.setText(activity.mDatas.get(position).getPrice());
        // The distance view gets no text here; only the right-arrow background is set.
        distance.setBackgroundResource(R.mipmap.arrow_right_gray_big);
    }
}
