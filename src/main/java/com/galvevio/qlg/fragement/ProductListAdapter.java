/*
 * Binds each row of the product list for ProductListFragement, reading every value from the
 * fragment's mDatas at the row position. A row shows the name, discounted price, an optional
 * struck-through original price, unit, image and cart count. It then gets six click listeners:
 * reduce, add, image to details, and three more on title, price and unit. Every listener holds
 * this adapter, and through it the fragment, so taps read and set the fragment's shared fields.
 */
package com.galvevio.qlg.fragement;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.adapter.ViewHolder;
import com.galvevio.cool.util.ImageLoader;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetProductListVO;

import java.util.List;

/**
 * 商品分类,商品列表
 */
class ProductListAdapter extends BaseRecyclerAdapter<GetProductListVO.BodyEntity.ProductListEntity> {

    final ProductListFragement fragment;

    ProductListAdapter(ProductListFragement fragment, List datas, Context c, int resId) {
        super(datas, c, resId);
        this.fragment = fragment;
    }

    @Override
    protected void convert(ViewHolder holder, final int position) {
        ImageView reduce = holder.getView(R.id.id_iv_list_reduce);
        TextView counts = holder.getView(R.id.id_tv_list_num);
        TextView title = holder.getView(R.id.id_tv_item_common_title);
        TextView price = holder.getView(R.id.id_tv_item_common_status);
        TextView weight = holder.getView(R.id.id_tv_item_common_num);
        TextView oldPrice = holder.getView(R.id.id_tv_item_common_old_status);
        // The strike-through is added to the flags already set, such as antialiasing.
        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ImageView add = holder.getView(R.id.id_iv_list_add);
        ImageView icon = holder.getView(R.id.id_iv_pro_list_icon);
        title.setText(fragment.mDatas.get(position).getName());
        //判断原价和折扣价是否相同,若相同,则原价隐藏
        if (fragment.mDatas.get(position).getDiscount().equalsIgnoreCase(fragment.mDatas.get(position).getPrice())) {
            price.setText("￥" + fragment.mDatas.get(position).getDiscount());
            oldPrice.setVisibility(View.INVISIBLE);
        } else {
            oldPrice.setVisibility(View.VISIBLE);
            oldPrice.setText("￥" + fragment.mDatas.get(position).getPrice());
            price.setText("￥" + fragment.mDatas.get(position).getDiscount());
        }
        weight.setText(fragment.mDatas.get(position).getUnit());
        ImageLoader.displayImage(fragment.mDatas.get(position).getLogoUrl(), icon);
        // Count "0" hides reduce and the counter, so an item not in the cart offers only add.
        if (fragment.mDatas.get(position).getCartCount().equalsIgnoreCase("0")) {
            reduce.setVisibility(View.GONE);
            counts.setVisibility(View.GONE);
        } else {
            reduce.setVisibility(View.VISIBLE);
            counts.setVisibility(View.VISIBLE);
            counts.setText(fragment.mDatas.get(position).getCartCount());
        }

        // Listeners are created on each bind so each one captures the position being bound now.
        reduce.setOnClickListener(new ProductItemClickListener4(this, position));
        add.setOnClickListener(new ProductAddClickListener(this, position, icon));
        icon.setOnClickListener(new ProductDetailsClickListener(this, position));
        title.setOnClickListener(new ProductItemClickListener(this, position));
        price.setOnClickListener(new ProductItemClickListener2(this, position));
        weight.setOnClickListener(new ProductItemClickListener3(this, position));
    }
}
