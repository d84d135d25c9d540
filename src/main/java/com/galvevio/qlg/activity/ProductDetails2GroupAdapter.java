package com.galvevio.qlg.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.galvevio.cool.adapter.CommonBaseAdapter;
import com.galvevio.cool.adapter.CommonViewHolder;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetPackDetailVO;

import java.util.List;

/**
 * One row per pack group. Each row holds a horizontal product RecyclerView.
 */
class ProductDetails2GroupAdapter extends CommonBaseAdapter<GetPackDetailVO.BodyEntity.PackEntity.GroupListEntity> {
    final ProductDetails2Activity activity;

    ProductDetails2GroupAdapter(ProductDetails2Activity activity, Context context, List<GetPackDetailVO.BodyEntity.PackEntity.GroupListEntity> mDatas, int resourceId) {
        super(context, mDatas, resourceId);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, GetPackDetailVO.BodyEntity.PackEntity.GroupListEntity entity) {
        TextView idTvItemDetails = holder.getView(R.id.id_tv_item_details);
        // recyclerView and linearLayoutManager are activity fields, so each bound row overwrites
        // them.
        activity.recyclerView = holder.getView(R.id.id_recyclerview_horizontal);
        activity.linearLayoutManager = new LinearLayoutManager(activity);
        //设置RecyclerView 布局
        activity.linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        activity.recyclerView.setLayoutManager(activity.linearLayoutManager);
        idTvItemDetails.setText(entity.getName());

        // The list recycles its rows (already while measuring), so a row may come back for another
        // group or new; each bind gives the row the product adapter of the group it now shows.
        // first stays true until the last group has bound once.
        activity.mAdapter = new ProductListAdapter(this, activity.getmDatas.get(holder.getPosition()).getProductList(), activity, R.layout.item_product_details2_item, holder);
        activity.recyclerView.setAdapter(activity.mAdapter);

        // The item click listener is replaced on every bind with one holding this holder.
        activity.mAdapter.setOnItemClickListener(new PositionSelectListener(this, holder));
        if (holder.getPosition() == activity.getmDatas.size() - 1) {
            activity.first = false;
        }
    }


}
