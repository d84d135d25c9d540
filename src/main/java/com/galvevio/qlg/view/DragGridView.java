package com.galvevio.qlg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.galvevio.qlg.adapter.CollectionEditable;

/**
 * Ice-box grid whose entries are reordered by dragging: a long press picks an entry up, and
 * moving over another cell swaps the two in the adapter (a CollectionEditable). The picked entry
 * stays hidden until the finger is lifted.
 */
public class DragGridView extends GridView {

    private int dragPosition = AdapterView.INVALID_POSITION;

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                dragPosition = position;
                ((CollectionEditable) getAdapter()).setHiddenPosition(position);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragPosition == AdapterView.INVALID_POSITION) {
            return super.onTouchEvent(event);
        }
        CollectionEditable adapter = (CollectionEditable) getAdapter();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int position = pointToPosition((int) event.getX(), (int) event.getY());
                if (position != AdapterView.INVALID_POSITION && position != dragPosition) {
                    adapter.swapItems(dragPosition, position);
                    dragPosition = position;
                    adapter.setHiddenPosition(position);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragPosition = AdapterView.INVALID_POSITION;
                adapter.setHiddenPosition(AdapterView.INVALID_POSITION);
                // Ends the grid's own handling of this gesture without a click.
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                break;
        }
        return true;
    }
}
