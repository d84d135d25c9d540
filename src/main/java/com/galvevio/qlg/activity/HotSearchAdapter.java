/*
 * Binds hot search words to list rows for SearchActivity: each row's text view shows the word
 * taken from the activity's getHotDatas list at the holder's position.
 */
package com.galvevio.qlg.activity;

import android.content.Context;
import android.widget.TextView;

import com.galvevio.cool.adapter.CommonBaseAdapter;
import com.galvevio.cool.adapter.CommonViewHolder;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetHotSearchWordListVO;

import java.util.List;

class HotSearchAdapter extends
        CommonBaseAdapter<GetHotSearchWordListVO.BodyEntity.SearchWordListEntity> {
    final SearchActivity activity;

    HotSearchAdapter(SearchActivity activity, Context context, List<GetHotSearchWordListVO.BodyEntity.SearchWordListEntity> mData, int resourceId) {
        super(context, mData, resourceId);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, GetHotSearchWordListVO.BodyEntity.SearchWordListEntity item) {
        TextView textView = holder.getView(R.id.id_tv_item_search);
        // The text is read from activity.getHotDatas by holder position, not from the item
        // argument, so rows match only while that list and the adapter's mData hold the same
        // entries in the same order.
        textView.setText(activity.getHotDatas.get(holder.getPosition()).getWord());
    }
}
