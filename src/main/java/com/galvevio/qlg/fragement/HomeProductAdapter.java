/*
 * Binds one home product row from the fragment's mDatas: image, name, unit, prices and cart
 * controls. Type "P" items show the old price only when it differs from the discount, show the
 * cart count, and get reduce and add handlers. Other items show a price computed from price times
 * discount ratio, hide the cart controls, and give add a HomeDetailsClickListener. Every row
 * container gets a HomeTypeClickListener for its position.
 */
package com.galvevio.qlg.fragement;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.adapter.ViewHolder;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.ImageLoader;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetConvergeListVO;

import java.util.List;

class HomeProductAdapter extends BaseRecyclerAdapter<GetConvergeListVO.BodyEntity.DataListEntity> {
    final HomeProductFragement fragment;

    HomeProductAdapter(HomeProductFragement homeProductFragement, List datas, Context context, int layoutId) {
        super(datas, context, layoutId);
        this.fragment = homeProductFragement;
    }

    @Override
    protected void convert(ViewHolder holder, int position) {
        LinearLayout linearlayout = holder.getView(R.id.id_linear_home_p_click);
        ImageView logo = holder.getView(R.id.id_iv_pro_list_icon);
        TextView title = holder.getView(R.id.id_tv_item_common_title);
        TextView price = holder.getView(R.id.id_tv_item_common_status);
        TextView old_price = holder.getView(R.id.id_tv_item_common_old_status);
        TextView spec_name = holder.getView(R.id.id_tv_item_common_old_title);
        // strike through the original price
        old_price.getPaint().setFlags(old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ImageView sub = holder.getView(R.id.id_iv_list_reduce);
        TextView num = holder.getView(R.id.id_tv_list_num);
        ImageView add = holder.getView(R.id.id_iv_list_add);
        ImageLoader.displayImage(this.fragment.mDatas.get(position).getLogoUrl(), logo);
        title.setText(this.fragment.mDatas.get(position).getName());
        spec_name.setText(this.fragment.mDatas.get(position).getUnit());
        // The type check ignores case, so "p" is handled the same as "P".
        if (this.fragment.mDatas.get(position).getType().equalsIgnoreCase("P")) {
            // Prices are compared as text: "12.5" and "12.5" hide the old price, while "12.5" and
            // "12.50" show both prices.
            if (!this.fragment.mDatas.get(position).getPrice().equalsIgnoreCase(this.fragment.mDatas.get(position).getDiscount())) {
                old_price.setText("￥" + this.fragment.mDatas.get(position).getPrice());
                price.setText("￥" + this.fragment.mDatas.get(position).getDiscount());
                old_price.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the layout space when there is no old price.
                old_price.setVisibility(View.INVISIBLE);
                price.setText("￥" + this.fragment.mDatas.get(position).getDiscount());
            }
            // A cart count of "0" hides the reduce button and the count. Any other text, for
            // example "2", shows both, with that text as the count.
            if (this.fragment.mDatas.get(position).getCartCount().equalsIgnoreCase("0")) {
                // GONE keeps no space.
                sub.setVisibility(View.GONE);
                num.setVisibility(View.GONE);
            } else {
                sub.setVisibility(View.VISIBLE);
                num.setVisibility(View.VISIBLE);
                num.setText(this.fragment.mDatas.get(position).getCartCount());
            }
            // Handlers are created anew on each bind with this row's position, so they replace any
            // handlers left from the holder's previous row.
            sub.setOnClickListener(new HomeItemClickListener(this , position));
            // The add handler also receives the logo view along with the position.
            add.setOnClickListener(new HomeAddClickListener(this , position, logo));
        } else {
            old_price.setText("￥" + this.fragment.mDatas.get(position).getPrice());
            old_price.setVisibility(View.VISIBLE);
            // The shown price is price × discountRatio through AppUtil.multiply, with both values
            // parsed by Double.valueOf. Price "100" and ratio "0.8" give 100 × 0.8. Text that
            // isn't numeric throws NumberFormatException.
            price.setText("￥" + AppUtil.multiply(Double.valueOf("" + this.fragment.mDatas.get(position).getPrice()).doubleValue(), Double.valueOf(this.fragment.mDatas.get(position).getDiscountRatio()).doubleValue()));
            // Non-"P" items have no cart controls, because both views are GONE.
            sub.setVisibility(View.GONE);
            num.setVisibility(View.GONE);
            add.setOnClickListener(new HomeDetailsClickListener(this , position));
        }
        linearlayout.setOnClickListener(new HomeTypeClickListener(this , position));
    }
}
