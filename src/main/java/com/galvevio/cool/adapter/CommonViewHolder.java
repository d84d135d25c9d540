/*
 * Wraps one row view and registers itself as that view's tag, which is how CommonBaseAdapter finds
 * it again on reuse.
 */
package com.galvevio.cool.adapter;

import android.view.View;

/**
 * CommonBaseAdapter 的行，保存在 convertView 的 tag 中复用。
 */
public class CommonViewHolder extends PositionHolder {

    private final View convertView;

    CommonViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) convertView.findViewById(viewId);
    }
}
