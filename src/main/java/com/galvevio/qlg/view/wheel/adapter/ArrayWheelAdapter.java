package com.galvevio.qlg.view.wheel.adapter;

import android.content.Context;

/**
 * Items of a WheelView, shown as their text.
 */
public class ArrayWheelAdapter<T> {

    private T[] items;

    public ArrayWheelAdapter(Context context) {
    }

    public void setItems(T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    public CharSequence getItemText(int index) {
        return String.valueOf(items[index]);
    }
}
