/*
 * Subclass of BaseRecyclerAdapter that adds nothing; subclasses still implement convert.
 */
package com.galvevio.cool.adapter;

import android.content.Context;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseRecyclerAdapter<T> {

    public CommonAdapter(List<T> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }
}
