/*
 * Binds each saved address of AddressListActivity into a list row and wires the row's edit icon to
 * EditAddressClickListener. Every field is read from activity.mDatas by position rather than from
 * the list given to the base class, so the rows show whatever mDatas holds. A tick marks only the
 * row whose position equals the activity's selectPosition.
 */
package com.galvevio.qlg.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.adapter.ViewHolder;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetAddressListVO;

import java.util.List;

class AddressAdapter2 extends BaseRecyclerAdapter<GetAddressListVO.BodyEntity.AddressListEntity> {
    final AddressListActivity activity;

    AddressAdapter2(AddressListActivity activity, List list, Context context, int layoutId) {
        super(list, context, layoutId);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, final int position) {
        TextView tv_name = holder.getView(R.id.id_tv_item_address_name);
        TextView tv_phone = holder.getView(R.id.id_tv_item_address_phone);
        TextView tv_address = holder.getView(R.id.id_tv_item_address_ades);
        ImageView iv_edit = holder.getView(R.id.id_iv_item_address_edit);
        ImageView iv_tick = holder.getView(R.id.id_iv_address_list_ok);
        // Only "M" in any letter case gets 先生, and every other value, including an empty string,
        // gets 女士. A null from getSex() throws at this call.
        if (this.activity.mDatas.get(position).getSex().equalsIgnoreCase("M")) {
            tv_name.setText(this.activity.mDatas.get(position).getConsignee() + " 先生");
        } else {
            tv_name.setText(this.activity.mDatas.get(position).getConsignee() + " 女士");
        }
        tv_address.setText(this.activity.mDatas.get(position).getCommunityName() + "  " + this.activity.mDatas.get(position).getAddress());
        tv_phone.setText(this.activity.mDatas.get(position).getMobile());
        // INVISIBLE rather than GONE keeps the tick's space, so selected and unselected rows stay
        // aligned.
        if (this.activity.selectPosition == position) {
            iv_tick.setVisibility(View.VISIBLE);
        } else {
            iv_tick.setVisibility(View.INVISIBLE);
        }
        // A new listener is created on each bind, so it always carries the position this row
        // currently shows.
        iv_edit.setOnClickListener(new EditAddressClickListener(this, position));
    }
}
