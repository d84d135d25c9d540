/*
 * Binds each unpaid order in fragment.orders to a row showing the order number, status text,
 * totals, four action buttons and a nested goods list. Every bind creates fresh click listeners
 * that hold this adapter and the row position, plus a new OrderGoodsAdapter over that order's
 * goods. Rows are read from fragment.orders by position, not from the list given to the
 * superclass.
 */
package com.galvevio.qlg.fragement;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.adapter.ViewHolder;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetMyOrderList2VO;

import java.util.List;

class UnPayOrderAdapter extends
        BaseRecyclerAdapter<GetMyOrderList2VO.BodyEntity.PaginationEntity.RecordListEntity> {

    final UnPayFragement fragment;

    UnPayOrderAdapter(UnPayFragement fragment, List<GetMyOrderList2VO.BodyEntity.PaginationEntity.RecordListEntity> list, Context context, int layoutId) {
        super(list, context, layoutId);
        this.fragment = fragment;
    }

    @Override
    protected void convert(ViewHolder holder, int position) {
        TextView mNum = holder
                .getView(R.id.id_tv_item_order_number);
        TextView mStatus = holder
                .getView(R.id.id_tv_item_order_status);
        TextView mFee = holder
                .getView(R.id.id_tv_item_order_fee);
        TextView mContact = holder
                .getView(R.id.id_tv_item_order_time_more);
        TextView mCancel = holder
                .getView(R.id.id_tv_item_order_back);
        TextView mConfirm = holder
                .getView(R.id.id_tv_item_order_confirm);
        TextView mDelete = holder
                .getView(R.id.id_tv_item_order_time_delete);
        CheckBox mChoice = holder
                .getView(R.id.id_cb_order);
        // The fragment's scrollView and commonOrderAdapter are overwritten on every bind.
        // Afterwards they hold the nested list and adapter of the most recently bound row, not
        // those of any particular order.
        fragment.scrollView = holder
                .getView(R.id.id_lv_item_order);
        mContact.setText("联系邻送员");
        mCancel.setText("取消订单");
        mConfirm.setText("去付款");
        mDelete.setText("删除订单");
        // The contact button is made invisible but keeps its space, and the delete button is
        // removed from the layout. Of the four action buttons, only cancel and pay are visible.
        mContact.setVisibility(View.INVISIBLE);
        mDelete.setVisibility(View.GONE);
        mNum.setText("订单号:" + fragment.orders.get(position).getNo());
        mStatus.setText("待支付");
        // Quantity, paymentAmount and freightFee are concatenated into fixed label text with no
        // formatting. For example, quantity 2, payment 30.5 and freight 5 appear as 2, 30.5 and 5.
        mFee.setText("共" + fragment.orders.get(position).getQuantity() + "件商品,合计"
                + fragment.orders.get(position).getPaymentAmount() + "元(含运费"
                + fragment.orders.get(position).getFreightFee() + "元)");
        // Listeners are rebuilt on each bind, so a recycled row acts on the position it now shows.
        // That position indexes fragment.orders directly.
        mContact.setOnClickListener(new OrderContactClickListener(this, position));
        mCancel.setOnClickListener(new OrderCancelClickListener(this, position));
        mConfirm.setOnClickListener(new OrderPayClickListener(this, position));
        mDelete.setOnClickListener(new OrderDeleteClickListener(this, position));
        fragment.commonOrderAdapter = new OrderGoodsAdapter(this, fragment
                .getActivity(), fragment.orders.get(position)
                .getCommonOrderVOs(), R.layout.item_pay_money);
        fragment.scrollView.setAdapter(fragment.commonOrderAdapter);
    }
}
