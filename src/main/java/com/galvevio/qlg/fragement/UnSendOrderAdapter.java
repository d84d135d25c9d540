/*
 * Binds each order in UnSendFragement's orders list to a row showing the number, status, totals, a
 * contact button and one confirm control, and fills the row's nested goods list. The cancel and
 * pay buttons are hidden. The delete slot gets a new label and is wired to
 * UnSendConfirmClickListener, which opens the action 2 confirmation popup.
 */
package com.galvevio.qlg.fragement;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.adapter.ViewHolder;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetMyOrderList3VO;

import java.util.List;

class UnSendOrderAdapter extends
        BaseRecyclerAdapter<GetMyOrderList3VO.BodyEntity.PaginationEntity.RecordListEntity> {

    final UnSendFragement fragment;

    UnSendOrderAdapter(UnSendFragement fragment, List<GetMyOrderList3VO.BodyEntity.PaginationEntity.RecordListEntity> list, Context context, int layoutId) {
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
        mContact.setText("联系邻送员");
        // GONE removes cancel and confirm from the layout, leaving contact and the mDelete control
        // as the row's actions.
        mCancel.setVisibility(View.GONE);
        mConfirm.setVisibility(View.GONE);
        mDelete.setText("确认收货");
        mNum.setText("订单号:" + fragment.orders.get(position).getNo());
        mStatus.setText("待收货");
        // Quantity, paymentAmount and freightFee are concatenated unformatted into the fixed label
        // text, so the values appear exactly as the order returns them.
        mFee.setText("共" + fragment.orders.get(position).getQuantity() + "件商品,合计"
                + fragment.orders.get(position).getPaymentAmount() + "元(含运费"
                + fragment.orders.get(position).getFreightFee() + "元)");
        mContact.setOnClickListener(new UnSendContactClickListener(this, position));
        mDelete.setOnClickListener(new UnSendConfirmClickListener(this, position));
        // The fragment's commonOrderList and commonOrderAdapter are replaced on each bind, so they
        // end up pointing at the last bound row's nested list and adapter.
        fragment.commonOrderList = holder
                .getView(R.id.id_lv_item_order);
        // A new UnSendGoodsAdapter is built on each bind over that order's goods, which keeps the
        // nested goods matched to the order a recycled row now shows.
        fragment.commonOrderAdapter = new UnSendGoodsAdapter(this, fragment.getActivity(), fragment
                .orders.get(position).getCommonOrderVOs(), R.layout.item_pay_money);
        fragment.commonOrderList.setAdapter(fragment.commonOrderAdapter);
    }
}
