package com.galvevio.cool.view;

import android.view.MotionEvent;
import android.view.View;

class SwipeTouchListener  implements View.OnTouchListener{

    final CoolSwipeRefreshLayout v;

    SwipeTouchListener(CoolSwipeRefreshLayout va) {
        this.v = va;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (this.v.viewGroup.getScrollY() <= 1) {
            // 判断内容是否到顶部
            this.v.setEnabled(true);
        }
        return false;
    }
}
