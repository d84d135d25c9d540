package com.galvevio.qlg.activity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.adapter.ViewHolder;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetAddressListVO;

import java.util.List;

/**
 * Address list rows. The tick marks activity.selectPosition, and the edit icon opens that address.
 */
class AddressAdapter2 extends BaseRecyclerAdapter<GetAddressListVO.BodyEntity.AddressListEntity> {
    final AddressListActivity activity;

    AddressAdapter2(AddressListActivity addressListActivity, List list, Context context, int i) {
        super(list, context, i);
        this.activity = addressListActivity;
    }

    @Override
    protected void convert(ViewHolder viewHolder, final int i) {
        TextView textView = viewHolder.getView(R.id.id_tv_item_address_name);
        TextView textView2 = viewHolder.getView(R.id.id_tv_item_address_phone);
        TextView textView3 = viewHolder.getView(R.id.id_tv_item_address_ades);
        ImageView imageView = viewHolder.getView(R.id.id_iv_item_address_edit);
        ImageView imageView2 = viewHolder.getView(R.id.id_iv_address_list_ok);
        // A sex of "M" in any case gets one title. Every other value gets the other title.
        if (this.activity.mDatas.get(i).getSex().equalsIgnoreCase("M")) {
            textView.setText(this.activity.mDatas.get(i).getConsignee() + " 先生");
        } else {
            textView.setText(this.activity.mDatas.get(i).getConsignee() + " 女士");
        }
        // Community name and address are joined with two spaces.
        textView3.setText(this.activity.mDatas.get(i).getCommunityName() + "  " + this.activity.mDatas.get(i).getAddress());
        textView2.setText(this.activity.mDatas.get(i).getMobile());
        // INVISIBLE rather than GONE keeps the tick's space, so rows do not shift when the
        // selection moves.
        if (this.activity.selectPosition == i) {
            imageView2.setVisibility(0);
        } else {
            imageView2.setVisibility(4);
        }
        // The listener keeps the position from bind time and looks up the entry again when
        // clicked.
        imageView.setOnClickListener(new EditAddressClickListener(this, i));
    }
}
