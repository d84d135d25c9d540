/*
 * The pull gesture is only switched off by the scroll check once setViewGroup has supplied the
 * content view; before that, the layout behaves like a plain SwipeRefreshLayout.
 */
package com.galvevio.cool.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * 下拉刷新：内容（viewGroup）不在顶部时关闭下拉，回到顶部后触摸内容再打开（见 SwipeTouchListener）。
 */
public class CoolSwipeRefreshLayout extends SwipeRefreshLayout {

    ViewGroup viewGroup;

    public CoolSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
        // The listener is given this layout, which the class comment names as the place where
        // pulling is turned back on.
        viewGroup.setOnTouchListener(new SwipeTouchListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The threshold of 1 means offsets of 0 and 1 pixel still count as the top; this method
        // only disables the layout and never re-enables it.
        if (viewGroup != null && viewGroup.getScrollY() > 1) {
            // 内容已向下滚动，交给内容处理
            setEnabled(false);
        }
        // A disabled SwipeRefreshLayout does not intercept, so once disabled the pull cannot
        // start.
        return super.onInterceptTouchEvent(ev);
    }
}
