/*
 * Fills each home category cell with its name and with a logo image that ImageLoader loads from
 * the item's URL.
 */
package com.galvevio.qlg.activity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevio.cool.adapter.CommonBaseAdapter;
import com.galvevio.cool.adapter.CommonViewHolder;
import com.galvevio.cool.util.ImageLoader;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetCategoryVO;

import java.util.List;

/**
 * 首页分类适配器
 */
class HomeCategoryAdapter extends CommonBaseAdapter<GetCategoryVO.BodyEntity.CategoryListEntity> {
    final HomeActivity activity;

    HomeCategoryAdapter(HomeActivity activity, Context context, List<GetCategoryVO.BodyEntity.CategoryListEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, GetCategoryVO.BodyEntity.CategoryListEntity bean) {

        TextView title = holder.getView(R.id.id_tv_item_home_title);
        ImageView icon = holder.getView(R.id.id_iv_item_home_icon_icon);

        // The item is read from dataList at holder.getPosition(), the holder's current position,
        // rather than from the bean argument.
        title.setText(dataList.get(holder.getPosition()).getName());
        ImageLoader.displayImage(dataList.get(holder.getPosition()).getLogoUrl(), icon);


    }
}
