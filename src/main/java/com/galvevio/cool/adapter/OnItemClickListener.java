/*
 * ItemClickListener calls only onItemClick here; onItemViewClick gets no call from it.
 */
package com.galvevio.cool.adapter;

import android.view.View;

/**
 * 列表行点击监听
 */
public interface OnItemClickListener {

    void onItemClick(int position);

    void onItemViewClick(View view, int position);
}
