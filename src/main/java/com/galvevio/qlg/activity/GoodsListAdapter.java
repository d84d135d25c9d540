package com.galvevio.qlg.activity;

import android.content.Context;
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

/**
 * List of goods offered for topping up an order. Type "P" rows have quantity controls, and all
 * other rows have only an add button.
 */
class GoodsListAdapter extends BaseRecyclerAdapter<GetMakingUpGoodsVO.BodyEntity.DataListEntity> {
    final GoBuyMoreActivity activity;

    GoodsListAdapter(GoBuyMoreActivity goBuyMoreActivity, List list, Context context, int i) {
        super(list, context, i);
        this.activity = goBuyMoreActivity;
    }

    @Override
    protected void convert(ViewHolder viewHolder, final int i) {
        RelativeLayout relativeLayout = viewHolder.getView(R.id.id_rel_my_often_buy_click);
        ImageView imageView = viewHolder.getView(R.id.id_iv_pro_list_icon);
        TextView textView = viewHolder.getView(R.id.id_tv_item_common_title);
        TextView textView2 = viewHolder.getView(R.id.id_tv_item_common_status);
        TextView textView3 = viewHolder.getView(R.id.id_tv_item_common_old_status);
        TextView textView4 = viewHolder.getView(R.id.id_tv_item_common_old_title);
        // Flag 16 is Paint.STRIKE_THRU_TEXT_FLAG and strikes through the original price. setFlags
        // replaces the paint's other flags.
        textView3.getPaint().setFlags(16);
        CircleView circleView = viewHolder.getView(R.id.id_tv_pro_list_tag);
        ImageView imageView2 = viewHolder.getView(R.id.id_iv_list_reduce);
        TextView textView5 = viewHolder.getView(R.id.id_tv_list_num);
        ImageView imageView3 = viewHolder.getView(R.id.id_iv_list_add);
        circleView.setVisibility(View.GONE);
        ImageLoader.displayImage(this.activity.mDatas.get(i).getLogoUrl(), imageView);
        textView.setText(this.activity.mDatas.get(i).getName());
        textView4.setText(this.activity.mDatas.get(i).getUnit());
        if (this.activity.mDatas.get(i).getType().equalsIgnoreCase("P")) {
            // Discount and price are compared as text, so "10" and "10.0" count as different and
            // both are shown.
            if (!this.activity.mDatas.get(i).getDiscount().equalsIgnoreCase(this.activity.mDatas.get(i).getPrice())) {
                textView3.setText("￥" + this.activity.mDatas.get(i).getPrice());
                textView2.setText("￥" + this.activity.mDatas.get(i).getDiscount());
                textView3.setVisibility(View.VISIBLE);
            } else {
                textView3.setVisibility(View.INVISIBLE);
                textView2.setText("￥" + this.activity.mDatas.get(i).getDiscount());
            }
            // A cart count of "0" hides the minus button and the count. Any other text is shown as
            // is.
            if (this.activity.mDatas.get(i).getCartCount().equalsIgnoreCase("0")) {
                imageView2.setVisibility(View.GONE);
                textView5.setVisibility(View.GONE);
            } else {
                imageView2.setVisibility(View.VISIBLE);
                textView5.setVisibility(View.VISIBLE);
                textView5.setText(this.activity.mDatas.get(i).getCartCount());
            }
            imageView2.setOnClickListener(new ReduceClickListener(this, i));
            imageView3.setOnClickListener(new AddToCartClickListener2(this, i, imageView));
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("￥");
            sb2.append(this.activity.mDatas.get(i).getPrice());
            textView3.setText(sb2.toString());
            textView3.setVisibility(View.VISIBLE);
            StringBuilder sb3 = new StringBuilder();
            sb3.append("￥");
            // Both values go through Double.valueOf. A price or ratio that is not numeric throws
            // NumberFormatException while binding.
            sb3.append(AppUtil.multiply(Double.valueOf("" + this.activity.mDatas.get(i).getPrice()).doubleValue(), Double.valueOf(this.activity.mDatas.get(i).getDiscountRatio()).doubleValue()));
            textView2.setText(sb3.toString());
            imageView2.setVisibility(View.GONE);
            textView5.setVisibility(View.GONE);
            imageView3.setOnClickListener(new ProductClickListener(this, i));
        }
        // The listeners hold the bind-time position and read mDatas again on click.
        relativeLayout.setOnClickListener(new GoodsOpenListener(this, i));
    }
}
