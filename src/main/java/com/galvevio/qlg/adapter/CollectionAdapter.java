/*
 * Binds a list of collection entries to image rows. The caller supplies the list with setItems and
 * may reorder it with swapItems or blank one position with setHiddenPosition, which redraws. With
 * delete mode set to 1, rows that have a logo URL show a delete badge whose click posts the row's
 * position on EventBus.
 */
package com.galvevio.qlg.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galvevio.cool.util.ImageLoader;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetCollectionListVO;

import java.util.List;

public class CollectionAdapter extends BaseAdapter implements CollectionEditable {

    private List<GetCollectionListVO.BodyEntity.CollectionListEntity> items;
    private LayoutInflater inflater;
    /**
     * IGNORE_ITEM_VIEW_TYPE is -1, which no position matches, so no row starts hidden.
     */
    private int hiddenPosition = BaseAdapter.IGNORE_ITEM_VIEW_TYPE;
    /**
     * Any value other than 1 behaves as normal mode.
     */
    private int deleteMode = 0; // 0正常模式，1编辑模式

    public CollectionAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setDeleteMode(int mode) {
        this.deleteMode = mode;
    }

    /**
     * Swaps entries in the caller's list itself and does not redraw; getItemId returns the
     * position, so ids follow the new order.
     */
    @Override
    public void swapItems(int position1, int position2) {
        GetCollectionListVO.BodyEntity.CollectionListEntity i1 = items.get(position1);
        GetCollectionListVO.BodyEntity.CollectionListEntity i2 = items.get(position2);
        items.set(position1, i2);
        items.set(position2, i1);
    }

    public void setItems(List<GetCollectionListVO.BodyEntity.CollectionListEntity> items) {
        this.items = items;
    }

    @Override
    public void setHiddenPosition(int position) {
        hiddenPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is ignored, so the INVISIBLE
        // state set below never carries over to another position.
        convertView = inflater.inflate(R.layout.item, null);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.item_image);
        ImageView delete = (ImageView) convertView.findViewById(R.id.id_img_delete);
        if (!TextUtils.isEmpty(items.get(position).getLogoUrl())) {
            ImageLoader.displayImage(items.get(position).getLogoUrl().toString(), imageView);
        }

        if (position == hiddenPosition) {
            convertView.setVisibility(View.INVISIBLE);
        }
        if (deleteMode == 1) {
            if (!TextUtils.isEmpty(items.get(position).getLogoUrl())) {
                delete.setVisibility(View.VISIBLE);
                delete.setOnClickListener(new CollectionDeleteClickListener(this, position));
            } else {
                delete.setVisibility(View.GONE);
            }
        } else {
            delete.setVisibility(View.GONE);
        }
        return convertView;
    }
}
