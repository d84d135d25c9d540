/*
 * Binds each row of the first location picker's search results, showing the entry's key as the
 * title and its address as the summary.
 */
package com.galvevio.qlg.activity;

import android.content.Context;
import android.widget.TextView;

import com.galvevio.cool.adapter.CommonAdapter;
import com.galvevio.cool.adapter.ViewHolder;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.SelectLocVO;

import java.util.List;

class LocationResultAdapter extends CommonAdapter<SelectLocVO> {
    final SelectLocationActivity activity;

    LocationResultAdapter(SelectLocationActivity activity, List list, Context context, int layoutId) {
        super(list, context, layoutId);
        this.activity = activity;
    }

    @Override // com.galvevio.cool.adapter.CommonAdapter
    protected void convert(ViewHolder holder, int position) {
        TextView tvTitle = holder.getView(R.id.id_tv_item_common_title);
        TextView tvDetail = holder.getView(R.id.id_tv_item_common_summary);
        // Entries are read from activity.mDatas rather than from the constructor's list, so that
        // field must be kept in step with the adapter's data or rows will show the wrong entries.
        tvTitle.setText(activity.mDatas.get(position).getKey());
        tvDetail.setText(activity.mDatas.get(position).getAddress());
    }
}
