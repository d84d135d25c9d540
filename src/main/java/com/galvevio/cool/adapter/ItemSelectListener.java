/*
 * ItemClickListener calls only onItemClick; onItemLongClick gets no call from it.
 */
package com.galvevio.cool.adapter;

import android.view.View;

/**
 * 列表行选择监听
 */
public interface ItemSelectListener {

    void onItemClick(int position);

    void onItemLongClick(View view, int position);
}
