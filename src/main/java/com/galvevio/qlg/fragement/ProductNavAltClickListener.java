/*
 * Opens the details screen for an item in an UnSendGoodsAdapter row. Type "P", ignoring case, goes
 * to ProductDetailsActivity, and any other type goes to ProductDetails2Activity. Either screen
 * gets relatedId as "id", followed by the fade transition.
 */
package com.galvevio.qlg.fragement;

import android.content.Intent;
import android.view.View;

import com.galvevio.qlg.R;
import com.galvevio.qlg.activity.ProductDetails2Activity;
import com.galvevio.qlg.activity.ProductDetailsActivity;
import com.galvevio.qlg.vo.GetMyOrderList3VO;

class ProductNavAltClickListener implements View.OnClickListener {
    /**
     * The item is bound in when the row is built, so the tap opens that item whatever the list
     * holds later.
     */
    final GetMyOrderList3VO.BodyEntity.PaginationEntity.RecordListEntity.CommonOrderVOsEntity item;
    final UnSendGoodsAdapter goodsAdapter;

    ProductNavAltClickListener(UnSendGoodsAdapter unSendGoodsAdapter, GetMyOrderList3VO.BodyEntity.PaginationEntity.RecordListEntity.CommonOrderVOsEntity commonOrderVOsEntity) {
        this.goodsAdapter = unSendGoodsAdapter;
        this.item = commonOrderVOsEntity;
    }

    @Override
    public void onClick(View v) {
        if (this.item.getType().equalsIgnoreCase("P")) {
            Intent intent = new Intent(this.goodsAdapter.adapter.fragment.getActivity(), ProductDetailsActivity.class);
            intent.putExtra("id", this.item.getRelatedId());
            this.goodsAdapter.adapter.fragment.getActivity().startActivity(intent);
            // The fade transition is set right after startActivity, so it applies to this launch.
            this.goodsAdapter.adapter.fragment.getActivity().overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
            // Returning here keeps the ProductDetails2Activity launch below from also running.
            return;
        }
        Intent intent2 = new Intent(this.goodsAdapter.adapter.fragment.getActivity(), ProductDetails2Activity.class);
        intent2.putExtra("id", this.item.getRelatedId());
        this.goodsAdapter.adapter.fragment.getActivity().startActivity(intent2);
        this.goodsAdapter.adapter.fragment.getActivity().overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
    }
}
