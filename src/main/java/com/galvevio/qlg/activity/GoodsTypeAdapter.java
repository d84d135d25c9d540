/*
 * Shows each goods category name in the list of LookAllGoodsActivity.
 */
package com.galvevio.qlg.activity;

import android.content.Context;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.adapter.ViewHolder;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GoodsTypeVO;

import java.util.List;

/**
 * 商品分类列表
 */
class GoodsTypeAdapter extends BaseRecyclerAdapter<GoodsTypeVO> {
    final LookAllGoodsActivity activity;

    GoodsTypeAdapter(LookAllGoodsActivity activity, List<GoodsTypeVO> datas, Context mContext, int mLayoutId) {
        super(datas, mContext, mLayoutId);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, int pos) {
        TextView text = holder.getView(R.id.id_tv_item_goods_type);
        // Names come from activity.mDatas2, the list GoodsFilterListener reads codes from, not
        // from the constructor's list, so the two must hold the same items.
        text.setText(activity.mDatas2.get(pos).getName());
    }
}
