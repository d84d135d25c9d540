package com.galvevio.qlg.view;

import android.view.View;

/**
 * Told when a SwipeItemView changes state: SwipeItemView.STATE_CLOSED, STATE_SLIDING or
 * STATE_OPEN.
 */
public interface SwipeStateListener {

    void onSlideStateChanged(View view, int slideState);
}
