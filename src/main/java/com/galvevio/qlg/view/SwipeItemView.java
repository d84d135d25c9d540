package com.galvevio.qlg.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Row that slides sideways. Its content view holds the row itself at full width and, laid out to
 * the right of it, the buttons that a swipe to the left reveals (item_store_box: the row, then
 * the holder with the delete button). Releasing past half of the buttons' width opens the row,
 * otherwise it closes.
 */
public class SwipeItemView extends FrameLayout {

    public static final int STATE_CLOSED = 0;
    public static final int STATE_SLIDING = 1;
    public static final int STATE_OPEN = 2;

    private View contentView;
    private SwipeStateListener onSlideListener;
    private int touchSlop;
    private float downX, downY;
    private int downScroll;
    private boolean sliding;

    public SwipeItemView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setContentView(View view) {
        contentView = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnSlideListener(SwipeStateListener listener) {
        onSlideListener = listener;
    }

    public void close() {
        contentView.scrollTo(0, 0);
        if (CustomSwipeListView.openedItem == this) {
            CustomSwipeListView.openedItem = null;
        }
        notifyState(STATE_CLOSED);
    }

    private void open() {
        contentView.scrollTo(maxScroll(), 0);
        CustomSwipeListView.openedItem = this;
        notifyState(STATE_OPEN);
    }

    /**
     * Width of the buttons right of the row: how far the content's children reach past its own
     * width.
     */
    private int maxScroll() {
        int right = contentView.getWidth();
        if (contentView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) contentView;
            for (int i = 0; i < group.getChildCount(); i++) {
                right = Math.max(right, group.getChildAt(i).getRight());
            }
        }
        return right - contentView.getWidth();
    }

    private void notifyState(int state) {
        if (onSlideListener != null) {
            onSlideListener.onSlideStateChanged(this, state);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downScroll = contentView.getScrollX();
                sliding = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    // A sideways drag belongs to this row, not to the list or the page scroll.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    sliding = true;
                    notifyState(STATE_SLIDING);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downScroll = contentView.getScrollX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!sliding && Math.abs(event.getX() - downX) > touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    sliding = true;
                    notifyState(STATE_SLIDING);
                }
                if (sliding) {
                    int scroll = (int) (downScroll - (event.getX() - downX));
                    contentView.scrollTo(Math.max(0, Math.min(scroll, maxScroll())), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (sliding) {
                    sliding = false;
                    if (contentView.getScrollX() > maxScroll() / 2) {
                        open();
                    } else {
                        close();
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
