/*
 * Shows each address-region row by putting the name from the owning AddAddressActivity's mDatas,
 * at the row's position, into the row's text view. It does not read the list passed to the base
 * adapter.
 */
package com.galvevio.qlg.activity;

import android.content.Context;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.adapter.ViewHolder;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetLatnListVO;

import java.util.List;

@SuppressWarnings("unused")
class AddressAdapter extends BaseRecyclerAdapter<GetLatnListVO.BodyEntity.LatnListEntity> {
    final AddAddressActivity activity;

    AddressAdapter(final AddAddressActivity activity, List list, Context context, int layoutItemId) {
        super(list, context, layoutItemId);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, int position) {
        TextView tv_address = holder.getView(R.id.id_tv_item_address_name);
        // mDatas is indexed by the adapter position, so it must stay in step with the list given
        // to the constructor.
        tv_address.setText(activity.mDatas.get(position).getName());
    }
}
