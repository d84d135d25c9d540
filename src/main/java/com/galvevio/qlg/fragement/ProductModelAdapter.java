package com.galvevio.qlg.fragement;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.adapter.ViewHolder;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetProductModelVO;

import java.util.List;

/**
 * Shows one row per model. Every row shows the same price, which is passed in at construction.
 */
class ProductModelAdapter extends BaseRecyclerAdapter<GetProductModelVO.BodyEntity.ModelEntity> {

    final ProductListFragement fragment;
    final String price;
    final String unit;

    ProductModelAdapter(ProductListFragement productlistfragement, List list, Context context, int i, String s, String s1) {
        super(list, context, i);
        fragment = productlistfragement;
        price = s;
        unit = s1;
    }

    @Override
    protected void convert(ViewHolder viewHolder, int i) {
        TextView tv = (TextView) viewHolder.getView(R.id.id_tv_item_common_title);
        TextView tvPrice = (TextView) viewHolder.getView(R.id.id_tv_item_price);
        ImageView item_iv_list_add = (ImageView) viewHolder.getView(R.id.id_iv_list_add);
        ImageView item_iv_list_reduce = (ImageView) viewHolder.getView(R.id.id_iv_list_reduce);
        TextView item_tv_list_num = (TextView) viewHolder.getView(R.id.id_tv_list_num);
        tv.setText(fragment.mDatas_model.get(i).getName());
        // The price string is shown as given, prefixed with ￥ and not formatted.
        tvPrice.setText((new StringBuilder()).append("￥").append(price).toString());
        // The cart count is a string. Only exactly "0" hides the minus button and the count; any
        // other value shows both.
        if(fragment.mDatas_model.get(i).getCartCount().equalsIgnoreCase("0")){
            item_iv_list_reduce.setVisibility(View.GONE);
            item_tv_list_num.setVisibility(View.GONE);
        }else{
            item_iv_list_reduce.setVisibility(View.VISIBLE);
            item_tv_list_num.setVisibility(View.VISIBLE);
            item_tv_list_num.setText(fragment.mDatas_model.get(i).getCartCount());
        }
        // The add listener also receives the add ImageView itself along with the position.
        item_iv_list_add.setOnClickListener(new ModelEditClickListener(this, i, item_iv_list_add));
        item_iv_list_reduce.setOnClickListener(new ModelDeleteClickListener(this, i));
    }
}
