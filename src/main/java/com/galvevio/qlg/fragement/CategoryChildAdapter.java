package com.galvevio.qlg.fragement;

import android.content.Context;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.adapter.ViewHolder;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetCategoryListVO;

import java.util.List;

/**
 * Names come from fragment.mDatas_type by position, not from the adapter's own list.
 */
class CategoryChildAdapter extends BaseRecyclerAdapter<GetCategoryListVO.BodyEntity.CateListEntity.ChildrenEntity> {

    final ProductListFragement fragment;

    CategoryChildAdapter(ProductListFragement productlistfragement, List list, Context context, int i) {
        super(list, context, i);
        fragment = productlistfragement;
    }

    // Highlights the currently selected category
    @Override
    protected void convert(ViewHolder viewholder, int i) {
        TextView tv = (TextView) viewholder.getView(R.id.id_tv_item_common_title);
        tv.setText(fragment.mDatas_type.get(i).getName());
        // Every row that is not selected is set back to black, so recycled rows never keep the
        // green highlight.
        if (i == fragment.selectPosition) {
            tv.setTextColor(fragment.getResources().getColor(R.color.green));
        } else {

            tv.setTextColor(fragment.getResources().getColor(R.color.common_black));
        }

    }
}
