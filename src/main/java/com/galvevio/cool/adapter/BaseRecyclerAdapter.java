/*
 * Adapts a list to a RecyclerView with one row layout: onCreateViewHolder inflates it into a
 * ViewHolder, and onBindViewHolder attaches a click listener for the bound position, then hands
 * the row to the subclass's convert. ItemClickListener reads the three listener fields on each
 * click. Replacing the list through setDatas or setData does not redraw; refresh, notifyChanged or
 * notifyDataChanged must follow.
 */
package com.galvevio.cool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView 通用适配器：每行用 layoutId 布局，子类在 convert 中绑定数据。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private List<T> datas;
    private final Context context;
    private final int layoutId;

    /**
     * Package-private so ItemClickListener can read them; any combination may be set, and each one
     * that is set is called on a click.
     */
    OnItemClickListener onItemClickListener;
    ItemSelectListener itemSelectListener;
    OnPositionSelectListener onPositionSelectListener;

    public BaseRecyclerAdapter(List<T> datas, Context context, int layoutId) {
        this.datas = datas;
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the layout params, but attachToRoot is false because RecyclerView
        // adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind replaces the row's listener, so the position reported is the one from the
        // latest bind.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position));
        convert(holder, position);
    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * 绑定一行
     */
    protected abstract void convert(ViewHolder holder, int position);

    /**
     * Only replaces the list; callers refresh afterwards.
     */
    public void setDatas(List<T> datas) {
        this.datas = datas;
    }

    public void setData(List<T> datas) {
        setDatas(datas);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemClickListener(ItemSelectListener listener) {
        itemSelectListener = listener;
    }

    public void setOnItemClickListener(OnPositionSelectListener listener) {
        onPositionSelectListener = listener;
    }
}
