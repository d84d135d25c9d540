/*
 * Binds one order per row of the order list: the order number, a status label, four action views
 * whose captions and visibility follow the record's state code, a totals line and a nested list of
 * the order's entries. Every record value is read from the owning AllOrderFragement's orders list
 * by position. Each bind also writes selectedIndex, listView and commonOrderAdapter back into that
 * fragment. Taps go to four listener objects that each get this adapter and the row position.
 */
package com.galvevio.qlg.fragement;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.adapter.ViewHolder;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetMyOrderListVO;

import java.util.List;

class AllOrderAdapter extends BaseRecyclerAdapter<GetMyOrderListVO.BodyEntity.PaginationEntity.RecordListEntity> {

    final AllOrderFragement fragment;

    /**
     * convert reads records from fragment.orders, not from the list passed here, so the two must
     * line up by position.
     */
    AllOrderAdapter(AllOrderFragement fragment, List list, Context context, int layoutId) {
        super(list, context, layoutId);
        this.fragment = fragment;
    }

    @Override
    protected void convert(ViewHolder holder, int position) {
        TextView tvOrderNo;
        TextView tvOrderStatus;
        TextView tvOrderTotal;
        TextView tvOrderMore;
        TextView tvOrderBack;
        TextView tvOrderConfirm;
        TextView tvOrderTimeDelete;
        tvOrderNo = holder.getView(R.id.id_tv_item_order_number);
        tvOrderStatus = holder.getView(R.id.id_tv_item_order_status);
        tvOrderTotal = holder.getView(R.id.id_tv_item_order_fee);
        tvOrderMore = holder.getView(R.id.id_tv_item_order_time_more);
        tvOrderBack = holder.getView(R.id.id_tv_item_order_back);
        tvOrderConfirm = holder.getView(R.id.id_tv_item_order_confirm);
        tvOrderTimeDelete = holder.getView(R.id.id_tv_item_order_time_delete);
        tvOrderNo.setText("\u8BA2\u5355\u53F7:" + fragment.orders.get(position).getNo());
        // The state is matched as a string against five codes, ignoring case; a null state would
        // throw NullPointerException here.
        if (fragment.orders.get(position).getState().equalsIgnoreCase("0")) {
            // Each branch sets the text and visibility of the action views it uses, because a
            // recycled holder may still carry another state's settings. State "0" shows more and
            // time-delete and hides back and confirm.
            tvOrderStatus.setText("\u8BA2\u5355\u53D6\u6D88");
            tvOrderTimeDelete.setText("\u5220\u9664\u8BA2\u5355");
            tvOrderMore.setText("\u8054\u7CFB\u90BB\u9001\u5458");
            tvOrderBack.setVisibility(View.GONE);
            tvOrderConfirm.setVisibility(View.GONE);
            tvOrderMore.setVisibility(View.VISIBLE);
            tvOrderTimeDelete.setVisibility(View.VISIBLE);
            fragment.selectedIndex = position;
        } else if (fragment.orders.get(position).getState().equalsIgnoreCase("10")) {
            tvOrderStatus.setText("\u5F85\u652F\u4ED8");
            tvOrderMore.setText("\u8054\u7CFB\u90BB\u9001\u5458");
            tvOrderMore.setVisibility(View.GONE);
            tvOrderBack.setText("\u53D6\u6D88\u8BA2\u5355");
            tvOrderConfirm.setText("\u53BB\u4ED8\u6B3E");
            tvOrderTimeDelete.setText("\u5220\u9664\u8BA2\u5355");
            tvOrderTimeDelete.setVisibility(View.GONE);
            tvOrderBack.setVisibility(View.VISIBLE);
            tvOrderConfirm.setVisibility(View.VISIBLE);
            fragment.selectedIndex = position;
        } else if (fragment.orders.get(position).getState().equalsIgnoreCase("20")) {
            tvOrderStatus.setText("\u5F85\u6536\u8D27");
            tvOrderMore.setText("\u8054\u7CFB\u90BB\u9001\u5458");
            tvOrderBack.setVisibility(View.GONE);
            tvOrderConfirm.setVisibility(View.GONE);
            tvOrderMore.setVisibility(View.VISIBLE);
            tvOrderTimeDelete.setText("\u786E\u8BA4\u6536\u8D27");
            tvOrderTimeDelete.setVisibility(View.VISIBLE);
            fragment.selectedIndex = position;
        } else if (fragment.orders.get(position).getState().equalsIgnoreCase("30")) {
            tvOrderStatus.setText("\u652F\u4ED8\u5931\u8D25");
            tvOrderMore.setText("\u8054\u7CFB\u90BB\u9001\u5458");
            tvOrderBack.setText("\u53D6\u6D88\u8BA2\u5355");
            tvOrderConfirm.setText("\u53BB\u4ED8\u6B3E");
            tvOrderTimeDelete.setText("\u5220\u9664\u8BA2\u5355");
            tvOrderBack.setVisibility(View.VISIBLE);
            tvOrderConfirm.setVisibility(View.VISIBLE);
            tvOrderMore.setVisibility(View.VISIBLE);
            tvOrderTimeDelete.setVisibility(View.GONE);
            fragment.selectedIndex = position;
        } else if (fragment.orders.get(position).getState().equalsIgnoreCase("40")) {
            tvOrderStatus.setText("\u4EA4\u6613\u5B8C\u6210");
            tvOrderMore.setVisibility(View.VISIBLE);
            tvOrderMore.setText("\u8054\u7CFB\u90BB\u9001\u5458");
            if (fragment.orders.get(position).getEvaluated().equalsIgnoreCase("Y")) {
                tvOrderBack.setVisibility(View.VISIBLE);
                tvOrderBack.setText("\u5DF2\u8BC4\u4EF7");
            } else {
                tvOrderBack.setText("\u533F\u540D\u8BC4\u4EF7");
                tvOrderBack.setVisibility(View.VISIBLE);
            }
            tvOrderConfirm.setVisibility(View.GONE);
            tvOrderTimeDelete.setText("\u5220\u9664\u8BA2\u5355");
            tvOrderTimeDelete.setVisibility(View.VISIBLE);
            fragment.selectedIndex = position;
        }
        // Values are concatenated as returned, without formatting: quantity 2, amount 15.5 and fee
        // 3 appear as 2, 15.5 and 3 inside the fixed label text.
        tvOrderTotal.setText("\u5171" + fragment.orders.get(position).getQuantity() + "\u4EF6\u5546\u54C1,\u5408\u8BA1" + fragment.orders.get(position).getPaymentAmount() + "\u5143(\u542B\u8FD0\u8D39" + fragment.orders.get(position).getFreightFee() + "\u5143)");
        // New listeners are made on every bind so the captured position matches the row this
        // holder now shows.
        tvOrderMore.setOnClickListener(new OrderListContactClickListener(this, position));
        tvOrderBack.setOnClickListener(new OrderRatingClickListener(this, position));
        tvOrderConfirm.setOnClickListener(new OrderDeleteClickListener2(this, position));
        tvOrderTimeDelete.setOnClickListener(new OrderActionClickListener(this, position));
        // These fragment fields are overwritten on every bind, so they refer to whichever row was
        // bound most recently.
        fragment.listView = holder.getView(R.id.id_lv_item_order);

        // Nested adapter lists this order's getCommonOrderVOs() entries with the item_pay_money
        // row layout.
        fragment.commonOrderAdapter = new OrderListAdapter(this, fragment.getActivity(), fragment.orders.get(position).getCommonOrderVOs(), R.layout.item_pay_money);
        fragment.listView.setAdapter(fragment.commonOrderAdapter);
    }


}
