/*
 * Sends a tap on an UnSendGoodsAdapter item to a details screen chosen by type. "P", in any case,
 * opens ProductDetailsActivity, and every other type opens ProductDetails2Activity. The item's
 * relatedId is passed as "id" and the fade animation is applied.
 */
package com.galvevio.qlg.fragement;

import android.content.Intent;
import android.view.View;

import com.galvevio.qlg.R;
import com.galvevio.qlg.activity.ProductDetails2Activity;
import com.galvevio.qlg.activity.ProductDetailsActivity;
import com.galvevio.qlg.vo.GetMyOrderList3VO;

class ProductNavClickListener implements View.OnClickListener {
    /**
     * The item is captured at bind time, so later changes to the list don't change which item
     * opens.
     */
    final GetMyOrderList3VO.BodyEntity.PaginationEntity.RecordListEntity.CommonOrderVOsEntity item;
    final UnSendGoodsAdapter goodsAdapter;

    ProductNavClickListener(UnSendGoodsAdapter unSendGoodsAdapter, GetMyOrderList3VO.BodyEntity.PaginationEntity.RecordListEntity.CommonOrderVOsEntity commonOrderVOsEntity) {
        this.goodsAdapter = unSendGoodsAdapter;
        this.item = commonOrderVOsEntity;
    }

    @Override
    public void onClick(View v) {
        if (this.item.getType().equalsIgnoreCase("P")) {
            Intent intent = new Intent(this.goodsAdapter.adapter.fragment.getActivity(), ProductDetailsActivity.class);
            intent.putExtra("id", this.item.getRelatedId());
            this.goodsAdapter.adapter.fragment.getActivity().startActivity(intent);
            // overridePendingTransition must follow startActivity to set this launch's animation.
            this.goodsAdapter.adapter.fragment.getActivity().overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
            // Without this return, the second detail screen would also start.
            return;
        }
        Intent intent2 = new Intent(this.goodsAdapter.adapter.fragment.getActivity(), ProductDetails2Activity.class);
        intent2.putExtra("id", this.item.getRelatedId());
        this.goodsAdapter.adapter.fragment.getActivity().startActivity(intent2);
        this.goodsAdapter.adapter.fragment.getActivity().overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
    }
}
