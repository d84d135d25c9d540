/*
 * Renders each child category name from fragment.mDatas_type as a text row, colouring the row at
 * the fragment's selectPosition green and every other row black.
 */
package com.galvevio.qlg.fragement;

import android.content.Context;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.adapter.ViewHolder;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetCategoryListVO;

import java.util.List;

class CategoryChildAdapter extends BaseRecyclerAdapter<GetCategoryListVO.BodyEntity.CateListEntity.ChildrenEntity> {

    final ProductListFragement fragment;

    CategoryChildAdapter(ProductListFragement fragment, List list, Context context, int layoutId) {
        super(list, context, layoutId);
        this.fragment = fragment;
    }

    // Highlights the currently selected category
    @Override
    protected void convert(ViewHolder holder, int position) {
        TextView tv = holder.getView(R.id.id_tv_item_common_title);
        tv.setText(fragment.mDatas_type.get(position).getName());
        // Both branches set a colour because holders are recycled; CategorySelectListener changes
        // selectPosition and calls notifyDataChanged, so the old and new rows recolour.
        if (position == fragment.selectPosition) {
            tv.setTextColor(fragment.getResources().getColor(R.color.green));
        } else {

            tv.setTextColor(fragment.getResources().getColor(R.color.common_black));
        }

    }
}
