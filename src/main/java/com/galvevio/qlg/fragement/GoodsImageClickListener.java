/*
 * Opens a product detail screen when an ordered item's image is tapped. The screen is chosen by
 * the entity's type, and the entity's related id is passed as the "id" extra. The activity is
 * reached through the chain OrderGoodsAdapter, UnPayOrderAdapter, UnPayFragement, so the fragment
 * must be attached to an activity when the click happens.
 */
package com.galvevio.qlg.fragement;

import android.content.Intent;
import android.view.View;

import com.galvevio.qlg.R;
import com.galvevio.qlg.activity.ProductDetails2Activity;
import com.galvevio.qlg.activity.ProductDetailsActivity;
import com.galvevio.qlg.vo.GetMyOrderList2VO;

class GoodsImageClickListener implements View.OnClickListener {

    final OrderGoodsAdapter goodsAdapter;
    final GetMyOrderList2VO.BodyEntity.PaginationEntity.RecordListEntity.CommonOrderVOsEntity entity;

    GoodsImageClickListener(OrderGoodsAdapter goodsAdapter, GetMyOrderList2VO.BodyEntity.PaginationEntity.RecordListEntity.CommonOrderVOsEntity entity) {
        this.goodsAdapter = goodsAdapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // A type of "P", compared without regard to case, opens ProductDetailsActivity. Every
        // other type opens ProductDetails2Activity.
        if (entity.getType()
                .equalsIgnoreCase("P")) {
            goodsAdapter.adapter.fragment.getActivity().startActivity(
                    new Intent(goodsAdapter.adapter.fragment.getActivity(),
                            ProductDetailsActivity.class)
                            .putExtra("id", entity
                                    .getRelatedId()));
            // Applied right after startActivity, which is when overridePendingTransition takes
            // effect, so the bg_alpha fade pair replaces the default transition.
            goodsAdapter.adapter.fragment.getActivity().overridePendingTransition(R.anim.bg_alpha_in,
                    R.anim.bg_alpha_out);
        } else {
            goodsAdapter.adapter.fragment.getActivity().startActivity(
                    new Intent(goodsAdapter.adapter.fragment.getActivity(),
                            ProductDetails2Activity.class)
                            .putExtra("id", entity
                                    .getRelatedId()));
            goodsAdapter.adapter.fragment.getActivity().overridePendingTransition(R.anim.bg_alpha_in,
                    R.anim.bg_alpha_out);
        }
    }
}
