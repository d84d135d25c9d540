/*
 * Builds every grid cell anew on each getView call and ignores convertView, so no cell is
 * recycled. Selection is read from the caller's selectedItems list, which this adapter never
 * changes. A tap hands the toggle, position, new checked state and mark to the registered
 * listener, which must update the mark and the list itself; a later redraw shows whatever the list
 * then holds.
 */
package com.galvevio.qlg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.galvevio.cool.util.ImageLoader;
import com.galvevio.qlg.photo.CoolAllAlbumPhotosActivity;
import com.galvevio.qlg.photoutil.ImageItem;

import java.util.List;

/**
 * Photo grid of the album screens. Each cell is the picture with a toggle over it and a check mark
 * (chooseBt) that shows while the picture is in selectedItems. A tap on the toggle goes to the
 * OnItemCheckedListener, which decides the selection.
 */
public class AlbumGridAdapter extends BaseAdapter {

	private Context context;
	private List<ImageItem> dataList;
	private List<ImageItem> selectedItems;
	private OnItemCheckedListener onItemCheckedListener;

	public AlbumGridAdapter(Context context, List<ImageItem> dataList, List<ImageItem> selectedItems) {
		this.context = context;
		this.dataList = dataList;
		this.selectedItems = selectedItems;
	}

	public void setOnItemCheckedListener(OnItemCheckedListener listener) {
		this.onItemCheckedListener = listener;
	}

	@Override
	public int getCount() {
		// A null data list counts as an empty grid.
		return dataList == null ? 0 : dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// 100 dp in pixels: at density 2.0 the cell is 200 px high.
		int size = (int) (100 * context.getResources().getDisplayMetrics().density);
		FrameLayout cell = new FrameLayout(context);
		cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));

		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The placeholder shows until ImageLoader sets the photo.
		imageView.setImageBitmap(CoolAllAlbumPhotosActivity.placeholderBitmap);
		cell.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		final ToggleButton toggleButton = new ToggleButton(context);
		toggleButton.setBackgroundColor(Color.TRANSPARENT);
		// ToggleButton labels itself ON and OFF by default, so all three texts are cleared to keep
		// the picture free of text.
		toggleButton.setText("");
		toggleButton.setTextOn("");
		toggleButton.setTextOff("");
		cell.addView(toggleButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		final Button chooseBt = new Button(context);
		chooseBt.setBackgroundResource(android.R.drawable.checkbox_on_background);
		// The mark takes neither clicks nor focus, so a tap on it reaches the toggle underneath.
		chooseBt.setClickable(false);
		chooseBt.setFocusable(false);
		// The mark is a quarter of the cell height; for a 200 px cell it is 50 px square.
		int mark = size / 4;
		cell.addView(chooseBt, new FrameLayout.LayoutParams(mark, mark, Gravity.TOP | Gravity.RIGHT));

		ImageItem item = dataList.get(position);
		ImageLoader.displayImage("file://" + item.getImagePath(), imageView);
		// contains depends on ImageItem equality, so an item matches only when ImageItem counts it
		// as equal.
		boolean selected = selectedItems.contains(item);
		toggleButton.setChecked(selected);
		chooseBt.setVisibility(selected ? View.VISIBLE : View.GONE);
		toggleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onItemCheckedListener != null) {
					// isChecked already holds the state after the tap, because a ToggleButton
					// flips before its click listeners run.
					onItemCheckedListener.onItemChecked(toggleButton, position, toggleButton.isChecked(), chooseBt);
				}
			}
		});
		return cell;
	}
}
