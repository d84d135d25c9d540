package com.galvevio.qlg.activity;

import android.content.Intent;
import android.view.View;

import com.galvevio.qlg.R;

/**
 * 商品展开处理事件
 */
class GoodsOpenListener implements View.OnClickListener {
    final GoodsListAdapter holder;
    final int position;

    GoodsOpenListener(GoodsListAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.activity.mDatas.get(position).getType().equalsIgnoreCase("P")) {
            holder.activity.startActivity(new Intent(holder.activity, ProductDetailsActivity.class)
                    .putExtra("id", holder.activity.mDatas.get(position).getId()));

        } else {
            holder.activity.startActivity(new Intent(holder.activity, ProductDetails2Activity.class)
                    .putExtra("id", holder.activity.mDatas.get(position).getId()));

        }
        holder.activity.overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
    }
}
