/*
 * Built once per bind with the adapter and the bound position. A click calls onItemClick of the
 * click listener, then onItemClick of the select listener, then onSelect of the position listener,
 * skipping any that are null.
 */
package com.galvevio.cool.adapter;

import android.view.View;

/**
 * 行点击：交给适配器上设置的监听器，位置取绑定时的位置。
 */
class ItemClickListener implements View.OnClickListener {

    final BaseRecyclerAdapter<?> adapter;
    final int position;

    ItemClickListener(BaseRecyclerAdapter<?> adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(position);
        }
        if (adapter.itemSelectListener != null) {
            adapter.itemSelectListener.onItemClick(position);
        }
        if (adapter.onPositionSelectListener != null) {
            adapter.onPositionSelectListener.onSelect(position);
        }
    }
}
