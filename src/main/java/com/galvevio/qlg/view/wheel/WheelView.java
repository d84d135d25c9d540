/*
 * Rows are drawn around currentItem and shifted by scrollOffset in pixels. A drag adds to that
 * offset, and the current item steps one row each time the offset passes half a row, stopping at
 * either end. Releasing clears the offset, so the wheel rests on whichever item was current at
 * that moment. setViewAdapter and setCurrentItem also clear it.
 */
package com.galvevio.qlg.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galvevio.qlg.view.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker: the current item sits in the middle between two lines, its neighbours above
 * and below in grey. Dragging moves through the items one row at a time; every change of the
 * current item, by dragging or by setCurrentItem, goes to the changing listeners.
 */
public class WheelView extends View {

    /**
     * May be null; getItemsCount then returns 0 and nothing is drawn or dragged.
     */
    private ArrayWheelAdapter<?> viewAdapter;
    private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private int currentItem = 0;
    private int visibleItems = 5;
    private int itemHeight;
    /**
     * Pixels the rows are moved down from rest; positive means pulled toward earlier items. It
     * stays within half a row between steps.
     */
    private float scrollOffset;
    private float lastY;
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Row height is 40 dp, so at density 2 each row is 80 px.
        itemHeight = (int) (40 * density);
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        viewAdapter = adapter;
        // Clears any drag in progress so the rows start at rest.
        scrollOffset = 0;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // Listeners run only on a real change, but the offset is cleared either way so the item
        // shows centred.
        if (index != currentItem) {
            changeCurrentItem(index);
        }
        scrollOffset = 0;
        invalidate();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the default 5 rows this asks for 200 dp plus padding; resolveSize lets the parent's
        // limit win.
        int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        // Text is drawn on its baseline, so it is moved down by half its height.
        float textShift = -(textPaint.ascent() + textPaint.descent()) / 2f;
        int count = getItemsCount();
        for (int i = 0; i < count; i++) {
            // Example: centerY 200, itemHeight 80, currentItem 3, offset 0; row 5 is centred at
            // 200 + 2*80 = 360.
            float rowCenter = centerY + (i - currentItem) * itemHeight + scrollOffset;
            // Rows more than one row outside the view are skipped.
            if (rowCenter < -itemHeight || rowCenter > getHeight() + itemHeight) {
                continue;
            }
            textPaint.setColor(i == currentItem ? Color.BLACK : Color.GRAY);
            canvas.drawText(viewAdapter.getItemText(i).toString(), centerX, rowCenter + textShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getItemsCount();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a parent scroll view from taking the vertical drag away from the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // Half a row of drag moves one item; the offset is kept relative to the new item.
                while (scrollOffset > itemHeight / 2f && currentItem > 0) {
                    // Example: itemHeight 80, offset 50 > 40, so the offset becomes -30 and the
                    // previous item becomes current.
                    scrollOffset -= itemHeight;
                    changeCurrentItem(currentItem - 1);
                }
                while (scrollOffset < -itemHeight / 2f && currentItem < count - 1) {
                    scrollOffset += itemHeight;
                    changeCurrentItem(currentItem + 1);
                }
                // At the first or last item, a pull past it is cancelled so the end row stays in
                // place.
                if (currentItem == 0 && scrollOffset > 0) {
                    scrollOffset = 0;
                }
                if (currentItem >= count - 1 && scrollOffset < 0) {
                    scrollOffset = 0;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // No fling or animation: the wheel snaps straight to the current item's rest
                // position.
                scrollOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void changeCurrentItem(int index) {
        // The old value is captured first so each listener is given both the previous and the new
        // index.
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
    }
}
