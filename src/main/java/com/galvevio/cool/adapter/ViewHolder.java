/*
 * Row holder for BaseRecyclerAdapter; getView and findView both search itemView on every call and
 * cast the result unchecked to the type the caller assigns.
 */
package com.galvevio.cool.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * BaseRecyclerAdapter 的行
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) itemView.findViewById(viewId);
    }

    public <T extends View> T findView(int viewId) {
        return getView(viewId);
    }
}
