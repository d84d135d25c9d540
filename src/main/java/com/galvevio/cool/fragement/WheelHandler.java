/*
 * Drives the carousel's auto-advance on the pager's handler. A WHEEL message moves the ViewPager
 * to the next page with animation and then re-posts the pager's runnable after pager.time ms. A
 * WHEEL_WAIT message only re-posts it. Both are ignored when imageViews is empty, and then nothing
 * re-posts the runnable, so the cycle stops.
 */
package com.galvevio.cool.fragement;

import android.content.Context;
import android.os.Message;

import com.galvevio.cool.view.ContextHandler;

class WheelHandler extends ContextHandler {

    final CoolCycleViewPager pager;

    WheelHandler(CoolCycleViewPager cyclePager, Context context) {
        super(context);
        pager=cyclePager;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if ((message.what == pager.WHEEL) && (pager.imageViews.size() != 0)) {
            // While the user is dragging, the page is left alone; the release time is refreshed
            // and the timer restarted so the next advance waits a full interval.
            if (pager.isScrolling) {
                pager.releaseTime = System.currentTimeMillis();
                pager.handler.removeCallbacks(pager.runnable);
                pager.handler.postDelayed(pager.runnable, pager.time);
                return;
            }
            int pastEnd = 1 + pager.imageViews.size();
            // Wraps past the last page: with 5 views at position 4, next is 0.
            int next = (1 + pager.currentPosition) % pager.imageViews.size();
            pager.viewPager.setCurrentItem(next, true);
            if (next == pastEnd) {
                pager.viewPager.setCurrentItem(1, false);
            }
            pager.releaseTime = System.currentTimeMillis();
            // Removing pending copies of the runnable first keeps this post from adding a second
            // timer beside an earlier one.
            pager.handler.removeCallbacks(pager.runnable);
            pager.handler.postDelayed(pager.runnable, pager.time);
            return ;
        }
        if ((message.what == pager.WHEEL_WAIT) && (pager.imageViews.size() != 0)) {
            pager.handler.removeCallbacks(pager.runnable);
            pager.handler.postDelayed(pager.runnable, pager.time);
        }
    }
}
