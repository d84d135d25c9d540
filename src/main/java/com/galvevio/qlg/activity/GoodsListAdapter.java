/*
 * Binds each entry of GoBuyMoreActivity.mDatas into a row of the buy-more list and attaches its
 * click handlers. Type "P" goods show a discount price with plus and minus controls and the cart
 * count. Their plus and minus buttons go to AddToCartClickListener2 and ReduceClickListener, which
 * share the activity's editKey lock. Other goods show the original price and a computed price from
 * price times discountRatio, with only a plus button handled by ProductClickListener. The row
 * layout's own click goes to GoodsOpenListener.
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
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.ImageLoader;
import com.galvevio.cool.view.CircleView;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetMakingUpGoodsVO;

import java.util.List;

class GoodsListAdapter extends BaseRecyclerAdapter<GetMakingUpGoodsVO.BodyEntity.DataListEntity> {
    final GoBuyMoreActivity activity;

    GoodsListAdapter(GoBuyMoreActivity activity, List list, Context context, int layoutId) {
        super(list, context, layoutId);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, final int position) {
        RelativeLayout relativeLayout = holder.getView(R.id.id_rel_my_often_buy_click);
        ImageView iv_icon = holder.getView(R.id.id_iv_pro_list_icon);
        TextView tv_title = holder.getView(R.id.id_tv_item_common_title);
        TextView tv_price = holder.getView(R.id.id_tv_item_common_status);
        TextView tv_old_price = holder.getView(R.id.id_tv_item_common_old_status);
        TextView tv_unit = holder.getView(R.id.id_tv_item_common_old_title);
        // The flag strikes through the original price, added to the paint's other flags.
        tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        CircleView circleView = holder.getView(R.id.id_tv_pro_list_tag);
        ImageView iv_reduce = holder.getView(R.id.id_iv_list_reduce);
        TextView tv_num = holder.getView(R.id.id_tv_list_num);
        ImageView iv_add = holder.getView(R.id.id_iv_list_add);
        // The tag circle is hidden on every row, whatever the goods type.
        circleView.setVisibility(View.GONE);
        ImageLoader.displayImage(this.activity.mDatas.get(position).getLogoUrl(), iv_icon);
        tv_title.setText(this.activity.mDatas.get(position).getName());
        tv_unit.setText(this.activity.mDatas.get(position).getUnit());
        if (this.activity.mDatas.get(position).getType().equalsIgnoreCase("P")) {
            // The prices are compared as strings, so "10" and "10.0" count as different and both
            // prices are shown.
            if (!this.activity.mDatas.get(position).getDiscount().equalsIgnoreCase(this.activity.mDatas.get(position).getPrice())) {
                tv_old_price.setText("￥" + this.activity.mDatas.get(position).getPrice());
                tv_price.setText("￥" + this.activity.mDatas.get(position).getDiscount());
                tv_old_price.setVisibility(View.VISIBLE);
            } else {
                tv_old_price.setVisibility(View.INVISIBLE);
                tv_price.setText("￥" + this.activity.mDatas.get(position).getDiscount());
            }
            // Only the exact string "0" hides the minus button and the count. A count of "00" or
            // "" would still show them.
            if (this.activity.mDatas.get(position).getCartCount().equalsIgnoreCase("0")) {
                iv_reduce.setVisibility(View.GONE);
                tv_num.setVisibility(View.GONE);
            } else {
                iv_reduce.setVisibility(View.VISIBLE);
                tv_num.setVisibility(View.VISIBLE);
                tv_num.setText(this.activity.mDatas.get(position).getCartCount());
            }
            iv_reduce.setOnClickListener(new ReduceClickListener(this, position));
            // The icon is passed rather than the plus button so that the fly animation starts from
            // the product image.
            iv_add.setOnClickListener(new AddToCartClickListener2(this, position, iv_icon));
        } else {
            tv_old_price.setText("￥" + this.activity.mDatas.get(position).getPrice());
            tv_old_price.setVisibility(View.VISIBLE);
            // Both strings go through Double.valueOf, which throws on text that is not a number; a
            // null price becomes "null" and fails the same way. For a price of "20" and a ratio of
            // "0.8", AppUtil.multiply receives 20.0 and 0.8.
            tv_price.setText("￥" + AppUtil.multiply(Double.valueOf("" + this.activity.mDatas.get(position).getPrice()).doubleValue(), Double.valueOf(this.activity.mDatas.get(position).getDiscountRatio()).doubleValue()));
            iv_reduce.setVisibility(View.GONE);
            tv_num.setVisibility(View.GONE);
            // For goods that are not type "P", the plus button leads to ProductClickListener
            // instead of the cart-count path, and the minus button and count stay hidden.
            iv_add.setOnClickListener(new ProductClickListener(this, position));
        }
        // The whole row is clickable for both goods types, not only the buttons.
        relativeLayout.setOnClickListener(new GoodsOpenListener(this, position));
    }
}
