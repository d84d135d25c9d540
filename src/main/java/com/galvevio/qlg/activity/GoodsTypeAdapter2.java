/*
 * Shows each goods type in AddMyGoodsActivity.mDatas2 as a text row with its name. The adapter
 * reads mDatas2 by position rather than the list given to the base class. GoodsTypeSelectListener
 * reads the same mDatas2 index on a tap, so a tapped row resolves to the entry it shows.
 */
package com.galvevio.qlg.activity;

import android.content.Context;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.adapter.ViewHolder;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetTypeListVO;

import java.util.List;

class GoodsTypeAdapter2 extends BaseRecyclerAdapter<GetTypeListVO.BodyEntity.TypeListEntity> {
    final AddMyGoodsActivity activity;

    GoodsTypeAdapter2(AddMyGoodsActivity activity, List list, Context context, int layoutId) {
        super(list, context, layoutId);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, int position) {
        ((TextView) holder.getView(R.id.id_tv_item_goods_type)).setText(this.activity.mDatas2.get(position).getName());
    }
}
