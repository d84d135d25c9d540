/*
 * Binds each category row of a recycler list: it shows the category name, shows or hides a hot
 * marker, and shades the row whose index equals the fragment's selectPosition. Row data is read
 * from fragment.mDatas by position, not from the list handed to the superclass.
 */
package com.galvevio.qlg.fragement;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.adapter.ViewHolder;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetCategoryListVO;

import java.util.List;

class CategoryListAdapter extends
        BaseRecyclerAdapter<GetCategoryListVO.BodyEntity.CateListEntity> {

    final StoreTypeFragement fragment;

    CategoryListAdapter(StoreTypeFragement fragment, List<GetCategoryListVO.BodyEntity.CateListEntity> list, Context context, int layoutId) {
        super(list, context, layoutId);
        this.fragment = fragment;
    }

    @Override
    protected void convert(ViewHolder holder, int position) {
        LinearLayout linearType = holder
                .getView(R.id.id_linear_type);
        TextView mType = holder
                .getView(R.id.id_tv_item_common_title);
        ImageView hot = holder.getView(R.id.id_img_type_hot);
        mType.setText(fragment.mDatas.get(position).getName());
        // A hot value of "Y" in any letter case shows the marker. Any other value hides it with
        // INVISIBLE, which keeps the marker's layout space.
        if (fragment.mDatas.get(position).getHot()
                .equalsIgnoreCase("Y")) {
            hot.setVisibility(ImageView.VISIBLE);
        } else {
            hot.setVisibility(ImageView.INVISIBLE);
        }
        // Only the row at selectPosition gets the gray background, and every other row is set back
        // to white. This matters because a recycled view keeps the color from its previous
        // binding.
        if (position == fragment.selectPosition) {
            linearType.setBackgroundColor(fragment.getResources().getColor(R.color.common_gray));
        } else {
            linearType.setBackgroundColor(fragment.getResources().getColor(R.color.white));
        }
    }
}
