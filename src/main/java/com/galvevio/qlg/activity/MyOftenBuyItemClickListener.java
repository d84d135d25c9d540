package com.galvevio.qlg.activity;

import android.content.Intent;
import android.view.View;

import com.galvevio.qlg.R;

class MyOftenBuyItemClickListener implements View.OnClickListener{
    final MyOftenBuyAdapter holder;
    final int position;
    MyOftenBuyItemClickListener(MyOftenBuyAdapter holder,int position){
        this.holder=holder;
        this.position=position;
    }
    @Override
    public void onClick(View v) {
        // Opens the row's product details. The fade transition must come right after startActivity
        // to apply.
        holder.activity.startActivity(new Intent(holder.activity, ProductDetailsActivity.class).putExtra("id", holder.activity.mDatas.get(position).getId()));
        holder.activity.overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
    }
}
