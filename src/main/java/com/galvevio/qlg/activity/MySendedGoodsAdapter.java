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

/**
 * Rows for MySendedGoodsActivity. Each field is read from activity.mDatas at the bound position,
 * not from the list given to the base class, so both lists must hold the same rows in the same
 * order.
 */
class MySendedGoodsAdapter extends BaseRecyclerAdapter<GetMineGoodsListVO.BodyEntity.ProductListEntity> {
    final MySendedGoodsActivity activity;

    MySendedGoodsAdapter(MySendedGoodsActivity activity, List<GetMineGoodsListVO.BodyEntity.ProductListEntity> mDatas, Context content, int resourceId) {
        super(mDatas, content, resourceId);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, int position) {
        TextView idTvItemCollectNameMsg = (TextView) holder.getView(R.id.id_tv_item_goods_title);
        TextView idTvItemCollectDetails = (TextView) holder.getView(R.id.id_tv_item_goods_time);
        TextView idTvItemCollectPrice = (TextView) holder.getView(R.id.id_tv_item_goods_price);
        TextView idTvItemCollectAddr = (TextView) holder.getView(R.id.id_tv_item_goods_address);
        TextView idTvItemCollectDiatance = (TextView) holder.getView(R.id.id_tv_items_goods_distance);
        ImageView idIvItemCollectIcon = (ImageView) holder.getView(R.id.id_iv_item_goods_icon);
        ImageLoader.displayImage(activity.mDatas.get(position).getLogoUrl(), idIvItemCollectIcon);
        idTvItemCollectAddr.setText(activity.mDatas.get(position).getDistrict());
        idTvItemCollectNameMsg.setText(activity.mDatas.get(position).getName());
        idTvItemCollectDetails.setText(activity.mDatas.get(position).getEnabledTime());
        idTvItemCollectPrice.setText(activity.mDatas.get(position).getPrice());
        // No distance text is set here; this view only shows a right-arrow background.
        idTvItemCollectDiatance.setBackgroundResource(R.mipmap.arrow_right_gray_big);
    }
}
