/*
 * Opens the details screen when an order item's image is tapped. Type "P", in any case, goes to
 * ProductDetailsActivity, and any other type goes to ProductDetails2Activity. Either screen gets
 * the item's relatedId as "id" and the fade transition.
 */
package com.galvevio.qlg.fragement;

import android.content.Intent;
import android.view.View;

import com.galvevio.qlg.R;
import com.galvevio.qlg.activity.ProductDetails2Activity;
import com.galvevio.qlg.activity.ProductDetailsActivity;
import com.galvevio.qlg.vo.GetMyOrderListVO;

class OrderItemIconClickListener implements View.OnClickListener {
    /**
     * The item is captured when the row is bound, so a tap acts on that item, not on a position
     * that may have shifted since.
     */
    final GetMyOrderListVO.BodyEntity.PaginationEntity.RecordListEntity.CommonOrderVOsEntity item;
    final OrderListAdapter listAdapter;

    OrderItemIconClickListener(OrderListAdapter orderListAdapter, GetMyOrderListVO.BodyEntity.PaginationEntity.RecordListEntity.CommonOrderVOsEntity commonOrderVOsEntity) {
        this.listAdapter = orderListAdapter;
        this.item = commonOrderVOsEntity;
    }

    @Override
    public void onClick(View v) {
        if (this.item.getType().equalsIgnoreCase("P")) {
            Intent intent = new Intent(this.listAdapter.adapter.fragment.getActivity(), ProductDetailsActivity.class);
            intent.putExtra("id", this.item.getRelatedId());
            this.listAdapter.adapter.fragment.getActivity().startActivity(intent);
            // overridePendingTransition comes right after startActivity, so the fade applies to
            // this launch.
            this.listAdapter.adapter.fragment.getActivity().overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
            // Returning here stops the second screen from also being started.
            return;
        }
        Intent intent2 = new Intent(this.listAdapter.adapter.fragment.getActivity(), ProductDetails2Activity.class);
        intent2.putExtra("id", this.item.getRelatedId());
        this.listAdapter.adapter.fragment.getActivity().startActivity(intent2);
        this.listAdapter.adapter.fragment.getActivity().overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
    }
}
