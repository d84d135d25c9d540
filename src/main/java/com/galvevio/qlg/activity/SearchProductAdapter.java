/*
 * Binds search result products for SearchResultActivity: name, unit, price, logo and cart count. A
 * product whose price differs from its discount shows the price struck through next to the
 * discount; otherwise only the discount shows. Each bind attaches new listeners for minus, plus
 * and the row click, all carrying the row position.
 */
package com.galvevio.qlg.activity;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.adapter.ViewHolder;
import com.galvevio.cool.util.ImageLoader;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetSearchProductListVO;

import java.util.List;

class SearchProductAdapter extends BaseRecyclerAdapter<GetSearchProductListVO.BodyEntity.ProductListEntity> {
    final SearchResultActivity activity;

    SearchProductAdapter(SearchResultActivity activity, List<GetSearchProductListVO.BodyEntity.ProductListEntity> mDatas, Context mContext, int mResLayout) {
        super(mDatas, mContext, mResLayout);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, final int position) {
        LinearLayout layout = holder.findView(R.id.id_linear_search_click);
        ImageView iv_icon = holder.findView(R.id.id_iv_pro_list_icon);
        TextView tv_title = holder.findView(R.id.id_tv_item_common_title);
        TextView tv_status = holder.findView(R.id.id_tv_item_common_status);
        TextView tv_unit = holder.findView(R.id.id_tv_item_common_unit);
        TextView tv_price = holder.findView(R.id.id_tv_item_common_old);
        // The strike-through is added to the paint's flags. It is applied on every bind because rows
        // are recycled.
        tv_price.getPaint().setFlags(tv_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        ImageView reduce = holder.findView(R.id.id_iv_list_reduce);
        TextView tv_num = holder.findView(R.id.id_tv_list_num);
        ImageView add = holder.findView(R.id.id_iv_list_add);

        // Data is read from activity.mDatas by position rather than from the adapter's list.
        tv_title.setText(activity.mDatas.get(position).getName());
        tv_unit.setText(activity.mDatas.get(position).getUnit());
        // Price and discount are compared as strings, ignoring case, so "10" and "10.0" count as
        // different. For example, price "12" with discount "9.9" shows ￥12 struck through and
        // ￥9.9, while "9.9" and "9.9" shows only ￥9.9.
        if (!activity.mDatas.get(position).getPrice().equalsIgnoreCase(activity.mDatas.get(position).getDiscount())) {
            tv_price.setText("￥" + activity.mDatas.get(position).getPrice());
            tv_status.setText("￥" + activity.mDatas.get(position).getDiscount());
            tv_price.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the old price's space, so the row layout stays the
            // same with or without a discount.
            tv_price.setVisibility(View.INVISIBLE);
            tv_status.setText("￥" + activity.mDatas.get(position).getDiscount());
        }

        ImageLoader.displayImage(activity.mDatas.get(position).getLogoUrl(), iv_icon);

        // Same rule as the model rows: "0" hides the minus button and count, and any other string
        // shows them.
        if (activity.mDatas.get(position).getCartCount().equalsIgnoreCase("0")) {
            reduce.setVisibility(View.GONE);
            tv_num.setVisibility(View.GONE);
        } else {
            reduce.setVisibility(View.VISIBLE);
            tv_num.setVisibility(View.VISIBLE);
            tv_num.setText(activity.mDatas.get(position).getCartCount());
        }

        reduce.setOnClickListener(new SearchProductReduceListener(this, position));
        // The plus listener gets the product icon, not the button, so the fly animation starts
        // from the picture.
        add.setOnClickListener(new SearchProductAddListener(this, position, iv_icon));
        layout.setOnClickListener(new SearchProductItemClickListener(this, position));
    }
}
