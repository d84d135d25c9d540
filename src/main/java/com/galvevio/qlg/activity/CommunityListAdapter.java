/*
 * Binds each community row of the second location picker, putting the entry's name in the title
 * view and its street in the summary view.
 */
package com.galvevio.qlg.activity;

import android.content.Context;
import android.widget.TextView;

import com.galvevio.cool.adapter.CommonAdapter;
import com.galvevio.cool.adapter.ViewHolder;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetCommunityListVO;

import java.util.List;

class CommunityListAdapter extends CommonAdapter<GetCommunityListVO.BodyEntity.CommunityListEntity> {
    final SelectLocation2Activity activity;

    CommunityListAdapter(SelectLocation2Activity activity, List list, Context context, int layoutId) {
        super(list, context, layoutId);
        this.activity = activity;
    }

    @Override // com.galvevio.cool.adapter.CommonAdapter
    protected void convert(ViewHolder holder, int position) {
        TextView tvTitle = holder.getView(R.id.id_tv_item_common_title);
        TextView tvDetail = holder.getView(R.id.id_tv_item_common_summary);
        // Rows are read from activity.mDatas rather than from the list given to the constructor,
        // so that field must hold the same entries in the same order as the adapter's data or
        // titles will not match positions.
        tvTitle.setText(activity.mDatas.get(position).getName());
        tvDetail.setText(activity.mDatas.get(position).getStreet());
    }
}
