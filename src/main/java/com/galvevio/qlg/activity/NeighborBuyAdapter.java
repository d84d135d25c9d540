/*
 * Binds each neighbour purchase record into a row: buyer name with the number of items bought,
 * time, delivery address, distance in kilometres, and a nested grid of the order's product images.
 * Each bind builds a fresh NeighborBuyGridAdapter for that record's order entries and a grid click
 * listener tied to the row position.
 */
package com.galvevio.qlg.activity;

import android.content.Context;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.adapter.ViewHolder;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetNearByListVO;

import java.util.List;

class NeighborBuyAdapter extends BaseRecyclerAdapter<GetNearByListVO.BodyEntity.PaginationEntity.RecordListEntity> {
    final NeighborBuyActivity activity;

    NeighborBuyAdapter(NeighborBuyActivity activity, List<GetNearByListVO.BodyEntity.PaginationEntity.RecordListEntity> mDatas, Context context, int resourceId) {
        super(mDatas, context, resourceId);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, final int position) {
        // The grid view and its adapter are stored in activity fields, which each bind overwrites,
        // so they hold the most recently bound row.
        activity.gridViewForScrollView = holder.getView(R.id.id_grv_item_near_buy);
        TextView idTvItemNearName = holder.getView(R.id.id_tv_item_near_name);
        TextView idTvItemNearTime = holder.getView(R.id.id_tv_item_near_time);
        TextView idTvItemNearAddress = holder.getView(R.id.id_tv_item_near_address);
        TextView idTvItemNearDistance = holder.getView(R.id.id_tv_item_near_distance);

        // The quantity is concatenated as returned between the phrases for bought and items.
        idTvItemNearName.setText(activity.mDatas.get(position).getFormatLoginName() + " 购买了" + activity.mDatas.get(position).getQuantity() + "件商品");
        idTvItemNearTime.setText(activity.mDatas.get(position).getFormateTime());
        idTvItemNearAddress.setText(activity.mDatas.get(position).getDeliverAddress());
        // The distance value is shown as returned with the kilometre unit appended.
        idTvItemNearDistance.setText(activity.mDatas.get(position).getDistance() + "公里");

        activity.coolCommonAdapter = new NeighborBuyGridAdapter(this, activity, activity.mDatas.get(position).getCommonOrderVOs(), R.layout.item_near_buy_grid);
        activity.gridViewForScrollView.setAdapter(activity.coolCommonAdapter);

        // The row position is captured so a grid tap can find which record's order entries it
        // belongs to.
        activity.gridViewForScrollView.setOnItemClickListener(new NeighborBuyGridItemClickListener(this, position));

    }
}
