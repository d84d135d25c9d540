/*
 * Shows one product image per order entry in a neighbour purchase's grid, loading each entry's
 * image URL into the item icon.
 */
package com.galvevio.qlg.activity;

import android.content.Context;
import android.widget.ImageView;

import com.galvevio.cool.adapter.CommonBaseAdapter;
import com.galvevio.cool.adapter.CommonViewHolder;
import com.galvevio.cool.util.ImageLoader;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetNearByListVO;

import java.util.List;

class NeighborBuyGridAdapter extends CommonBaseAdapter<GetNearByListVO.BodyEntity.PaginationEntity.RecordListEntity.CommonOrderVOsEntity> {
    final NeighborBuyAdapter parent;

    NeighborBuyGridAdapter(NeighborBuyAdapter parent, Context context, List<GetNearByListVO.BodyEntity.PaginationEntity.RecordListEntity.CommonOrderVOsEntity> mDatas, int resourceId) {
        super(context, mDatas, resourceId);
        this.parent = parent;
    }

    /**
     * 条目填充数据
     *
     * @param holder :通用的ViewHolder
     * @param entity :实体
     */
    @Override
    public void convert(CommonViewHolder holder, GetNearByListVO.BodyEntity.PaginationEntity.RecordListEntity.CommonOrderVOsEntity entity) {
        ImageView idIvItemHomeIcon = holder.getView(R.id.id_iv_item_home_icon);
        // Only the image is bound, taken from the entity passed in rather than by position lookup.
        ImageLoader.displayImage(entity.getImageUrl(), idIvItemHomeIcon);
    }
}
