/*
 * Fills the feedback-title list. The text of each row comes from the activity's titles array at
 * the holder's position, not from the TitleVO passed in. The row at selectPosition is coloured
 * green and all other rows black, and a change of selectPosition only shows after the adapter is
 * refreshed.
 */
package com.galvevio.qlg.activity;

import android.content.Context;
import android.widget.TextView;

import com.galvevio.cool.adapter.CommonBaseAdapter;
import com.galvevio.cool.adapter.CommonViewHolder;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.TitleVO;

import java.util.List;

class FeedBackTitleAdapter extends CommonBaseAdapter<TitleVO> {
    final FeedBackActivity activity;

    FeedBackTitleAdapter(FeedBackActivity activity, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder itemHolder, TitleVO titleVO) {
        TextView textView = itemHolder.getView(R.id.id_tv_item_search);
        // titles must have an entry for every position in the list, or the array index throws.
        textView.setText(this.activity.titles[itemHolder.getPosition()]);
        if (itemHolder.getPosition() == this.activity.selectPosition) {
            textView.setTextColor(this.activity.getResources().getColor(R.color.green));
        } else {
            textView.setTextColor(this.activity.getResources().getColor(R.color.common_black));
        }
    }
}
