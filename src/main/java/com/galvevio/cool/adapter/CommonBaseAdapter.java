/*
 * Adapts a list to a ListView or GridView with one row layout. getView inflates a row only when no
 * recycled view is offered and wraps it in a CommonViewHolder, which stores itself as the view's
 * tag. It then sets the holder's position and passes the holder with the item to convert.
 * setDatas, setData and updateData only swap the list; notifyDataSetChanged must follow.
 */
package com.galvevio.cool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView / GridView 通用适配器：每行用 layoutId 布局，子类在 convert 中绑定数据。
 */
public abstract class CommonBaseAdapter<T> extends BaseAdapter {

    protected List<T> dataList;
    private final Context context;
    private final int layoutId;

    public CommonBaseAdapter(Context context, List<T> dataList, int layoutId) {
        this.context = context;
        this.dataList = dataList;
        this.layoutId = layoutId;
    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new CommonViewHolder(convertView);
        } else {
            // The cast relies on the tag set in the CommonViewHolder constructor when this row was
            // first inflated.
            holder = (CommonViewHolder) convertView.getTag();
        }
        holder.position = position;
        convert(holder, getItem(position));
        return convertView;
    }

    /**
     * 绑定一行
     */
    public abstract void convert(CommonViewHolder holder, T item);

    /**
     * Only replaces the list; callers refresh afterwards.
     */
    public void setDatas(List<T> dataList) {
        this.dataList = dataList;
    }

    public void setData(List<T> dataList) {
        setDatas(dataList);
    }

    public void updateData(List<T> dataList) {
        setDatas(dataList);
    }
}
