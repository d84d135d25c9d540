/*
 * Binds each purchase-history product to a row showing icon, name, unit, price and a cart counter,
 * reading records from the activity's mDatas. A product shows only its discount price, or the list
 * price struck through beside it when the two differ. Each bind attaches new reduce, add and
 * row-click listeners that capture the row's position.
 */
package com.galvevio.qlg.activity;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.adapter.ViewHolder;
import com.galvevio.cool.util.ImageLoader;
import com.galvevio.cool.view.CircleView;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetShoppingHistoryVO;

import java.util.List;

class MyOftenBuyAdapter extends BaseRecyclerAdapter<GetShoppingHistoryVO.BodyEntity.ProductListEntity> {
    final MyOftenBuyActivity activity;
    MyOftenBuyAdapter(MyOftenBuyActivity activity, List list, Context context, int itemLayout) {
        super(list, context, itemLayout);
        this.activity=activity;
    }

    @Override
    protected void convert(ViewHolder holder, int position) {
        ImageView icon = holder.getView(R.id.id_iv_pro_list_icon);
        RelativeLayout rel = holder.getView(R.id.id_rel_my_often_buy_click);
        TextView title = holder.getView(R.id.id_tv_item_common_title);
        TextView status = holder.getView(R.id.id_tv_item_common_status);
        TextView oldStatus = holder.getView(R.id.id_tv_item_common_old_status);
        TextView oldTitle = holder.getView(R.id.id_tv_item_common_old_title);
        // The strike-through bit is OR-ed into the paint's existing flags so the others stay set;
        // repeating this on every bind only sets the same bit again.
        oldStatus.getPaint().setFlags(oldStatus.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        CircleView tag = holder.getView(R.id.id_tv_pro_list_tag);

        ImageView reduce = holder.getView(R.id.id_iv_list_reduce);
        TextView num = holder.getView(R.id.id_tv_list_num);
        ImageView add = holder.getView(R.id.id_iv_list_add);
        tag.setBackgroundColor(activity.getResources().getColor(R.color.half_green));
        // Badge reads "bought" on one line and the quantity with a portion word on the next, e.g.
        // quantity 3 gives "已购买\n3份".
        tag.setText("已购买\n" + activity.mDatas.get(position).getQuantity()+"份");
        ImageLoader.displayImage(activity.mDatas.get(position).getLogoUrl(), icon);
        title.setText(activity.mDatas.get(position).getName());
        // Prices are compared as text, not as numbers: equal text such as "9.90" and "9.90" shows
        // only "￥9.90".
        if (activity.mDatas.get(position).getDiscount().equalsIgnoreCase(activity.mDatas.get(position).getPrice())) {
            // INVISIBLE rather than GONE keeps the old price's space in the layout.
            oldStatus.setVisibility(View.INVISIBLE);
            status.setText("￥" + activity.mDatas.get(position).getDiscount());
        } else {
            oldStatus.setText("￥" + activity.mDatas.get(position).getPrice());
            status.setText("￥" + activity.mDatas.get(position).getDiscount());
            // Visibility is set in both branches because a recycled row may carry the other state.
            oldStatus.setVisibility(View.VISIBLE);
        }
        oldTitle.setText(activity.mDatas.get(position).getUnit() );
        // A cart count of "0" hides the reduce button and the counter, leaving only add; any other
        // text is shown as the count.
        if (activity.mDatas.get(position).getCartCount().equalsIgnoreCase("0")) {
            reduce.setVisibility(View.GONE);
            num.setVisibility(View.GONE);
        } else {
            reduce.setVisibility(View.VISIBLE);
            num.setVisibility(View.VISIBLE);
            num.setText(activity.mDatas.get(position).getCartCount());
        }
        // Listeners are rebuilt on each bind so the captured position matches the row now shown.
        reduce.setOnClickListener(new MyOftenBuyReduceListener(this,position));
        add.setOnClickListener(new MyOftenBuyAddListener(this,position,icon));
        rel.setOnClickListener(new MyOftenBuyItemClickListener(this,position));
    }

}
