package com.galvevio.qlg.adapter;

import android.widget.Button;
import android.widget.ToggleButton;

/**
 * Told by AlbumGridAdapter when the toggle of a photo cell changes; chooseBt is the cell's
 * selected mark.
 */
public interface OnItemCheckedListener {

	void onItemChecked(ToggleButton toggleButton, int position, boolean isChecked, Button chooseBt);
}
