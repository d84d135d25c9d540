/*
 * Binds message records to list rows. Content and push time come straight from the record, and the
 * title is a fixed label chosen by message type.
 */
package com.galvevio.qlg.activity;

import android.content.Context;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.adapter.ViewHolder;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetMessageListVO;

import java.util.List;

class MessageCenterAdapter extends BaseRecyclerAdapter<GetMessageListVO.BodyEntity.PaginationEntity.RecordListEntity> {
    final MessageCenterActivity activity;
    /**
     * Rows are read from the activity's mDatas rather than from the list handed to the superclass,
     * so positions line up only while both hold the same records.
     */
    MessageCenterAdapter(MessageCenterActivity activity, List list, Context context, int itemLayout) {
        super(list, context, itemLayout);
        this.activity=activity;
    }

    @Override
    protected void convert(ViewHolder holder, int position) {
        TextView title = holder.getView(R.id.id_tv_item_mes_title);
        TextView content = holder.getView(R.id.id_tv_item_common_title);
        TextView time = holder.getView(R.id.id_tv_item_mes_time);
        content.setText(activity.mDatas.get(position).getContent());
        time.setText(activity.mDatas.get(position).getPushTime());
        // Type "S", in any case, gets the "system message" title and every other type gets "other
        // message". A null type would throw here.
        if (activity.mDatas.get(position).getType().equalsIgnoreCase("S")) {
            title.setText("系统消息");
        } else {
            title.setText("其他消息");
        }
    }

}
