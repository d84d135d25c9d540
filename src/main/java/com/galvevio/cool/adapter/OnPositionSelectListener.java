/*
 * ItemClickListener calls only onSelect(int); the overload with a View gets no call from it.
 */
package com.galvevio.cool.adapter;

import android.view.View;

/**
 * 列表位置选择监听
 */
public interface OnPositionSelectListener {

    void onSelect(int position);

    void onSelect(View view, int position);
}
