/*
 * Draws the products of one group in a ProductDetails2 pack. Each row shows a name and logo from
 * activity.getmDatas. The row whose index equals the group's chosen position in positionVOs gets a
 * visible select mark and a green title. The group index comes from a shared PositionHolder, and
 * PositionSelectListener changes that choice.
 */
package com.galvevio.qlg.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.adapter.PositionHolder;
import com.galvevio.cool.adapter.ViewHolder;
import com.galvevio.cool.util.ImageLoader;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetPackDetailVO;

import java.util.List;

class ProductListAdapter extends BaseRecyclerAdapter<GetPackDetailVO.BodyEntity.PackEntity.GroupListEntity.ProductListEntity> {
    /**
     * Gives the index of the group this adapter shows; it is read at every bind, so the adapter
     * follows whatever group the holder points to at that moment.
     */
    final PositionHolder positionHolder;
    final ProductDetails2GroupAdapter owner;

    ProductListAdapter(ProductDetails2GroupAdapter owner, List<GetPackDetailVO.BodyEntity.PackEntity.GroupListEntity.ProductListEntity> mDatas, Context mContext, int mResLayout, PositionHolder positionHolder) {
        super(mDatas, mContext, mResLayout);
        this.owner = owner;
        this.positionHolder = positionHolder;
    }

    @Override
    protected void convert(ViewHolder holder, int position) {
        ImageView ig_photo = holder.findView(R.id.id_index_gallery_item_image);
        ImageView ig_select = holder.findView(R.id.id_index_gallery_item_select);
        TextView tv_title = holder.findView(R.id.id_index_gallery_item_text);

        // Data is looked up group first by the holder's index, then product by row position; for
        // example holder 2 and row 0 show the first product of the third group.
        tv_title.setText(owner.activity.getmDatas.get(positionHolder.getPosition()).getProductList().get(position).getName());
        ImageLoader.displayImage(owner.activity.getmDatas.get(positionHolder.getPosition()).getProductList().get(position).getLogoUrl(), ig_photo);
        // Each row is set to one of the two states because rows are recycled and would otherwise
        // keep a stale mark or colour. Example: chosen position 1 makes row 1 green with the mark,
        // rows 0 and 2 black without it.
        if (owner.activity.positionVOs.get(positionHolder.getPosition()).getPosition() == position) {
            ig_select.setVisibility(View.VISIBLE);
            tv_title.setTextColor(owner.activity.getResources().getColor(R.color.green));
        } else {
            ig_select.setVisibility(View.GONE);
            tv_title.setTextColor(owner.activity.getResources().getColor(R.color.common_black));
        }
    }
}
