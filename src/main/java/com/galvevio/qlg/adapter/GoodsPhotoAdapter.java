/*
 * Reads the static PhotoSelection.selectedItems on every call, so once the grid refreshes the row
 * reflects any change to that list. Each cell is a new 80 dp square ImageView and no view is
 * recycled.
 */
package com.galvevio.qlg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.ImageLoader;
import com.galvevio.qlg.activity.AddMyGoodsActivity;
import com.galvevio.qlg.photoutil.PhotoSelection;

/**
 * Photo row of AddMyGoodsActivity: the selected pictures, then one add cell (AddMyGoodsActivity.bimap)
 * while fewer than AppUtil.maxPhotoCount are chosen. PhotoGridItemClickListener treats the cell at
 * selectedItems.size() as the add cell.
 */
public class GoodsPhotoAdapter extends BaseAdapter {

	private Context context;

	public GoodsPhotoAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// Example: if maxPhotoCount were 9, three photos give four cells and nine photos give nine
		// cells with no add cell.
		if (PhotoSelection.selectedItems.size() < AppUtil.maxPhotoCount) {
			return PhotoSelection.selectedItems.size() + 1;
		}
		return PhotoSelection.selectedItems.size();
	}

	@Override
	public Object getItem(int position) {
		// There is no item object; callers work from the position alone.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int size = (int) (80 * context.getResources().getDisplayMetrics().density);
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
		// This position exists only while an add cell is shown, because at the limit getCount
		// stops one short of it.
		if (position == PhotoSelection.selectedItems.size()) {
			imageView.setImageBitmap(AddMyGoodsActivity.bimap);
		} else {
			ImageLoader.displayImage("file://" + PhotoSelection.selectedItems.get(position).getImagePath(), imageView);
		}
		return imageView;
	}
}
