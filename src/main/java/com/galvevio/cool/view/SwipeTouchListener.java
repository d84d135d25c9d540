/*
 * Re-enables the swipe layout once its inner view is scrolled to the top.
 */
package com.galvevio.cool.view;

import android.view.MotionEvent;
import android.view.View;

class SwipeTouchListener  implements View.OnTouchListener{

    final CoolSwipeRefreshLayout layout;

    SwipeTouchListener(CoolSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A scroll offset of up to 1 pixel still counts as the top.
        if (this.layout.viewGroup.getScrollY() <= 1) {
            // 判断内容是否到顶部
            this.layout.setEnabled(true);
        }
        // Returning false leaves the touch for other handlers.
        return false;
    }
}
