package com.galvevio.qlg.adapter;

/**
 * Adapter of the ice-box grid whose entries DragGridView can reorder: it swaps two entries and
 * hides the one under the finger while it is dragged.
 */
public interface CollectionEditable {

	void swapItems(int position1, int position2);

	void setHiddenPosition(int position);
}
