/*
 * Runs one main-thread step of the banner auto-scroll loop that CycleAutoScrollRunnable drives. On
 * WHEEL it moves the pager one page, unless the user is scrolling it. On WHEEL_WAIT it only waits.
 * Both cases repost the runnable after time milliseconds, so the loop keeps going while there are
 * images.
 */
package com.galvevio.qlg.fragement;

import android.content.Context;
import android.os.Message;

import com.galvevio.cool.view.ContextHandler;

class CycleAutoScrollHandler extends ContextHandler {
    final YhrrCycleViewPager cyclePager;

    CycleAutoScrollHandler(YhrrCycleViewPager pager, Context context) {
        super(context);
        this.cyclePager = pager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == this.cyclePager.WHEEL && this.cyclePager.imageViews.size() != 0) {
            if (!this.cyclePager.isScrolling) {
                int max = this.cyclePager.imageViews.size() + 1;
                // The next page wraps after the last one: with 5 images and currentPosition 4,
                // index is (4 + 1) % 5 = 0.
                int index = (this.cyclePager.currentPosition + 1) % this.cyclePager.imageViews.size();
                this.cyclePager.viewPager.setCurrentItem(index, true);
                if (index == max) {
                    this.cyclePager.viewPager.setCurrentItem(1, false);
                }
            }
            // releaseTime marks this step, so the runnable's elapsed-time check measures from now.
            this.cyclePager.releaseTime = System.currentTimeMillis();
            // Removing before posting keeps a single pending runnable, so the reposts do not stack
            // up and speed up the loop.
            this.cyclePager.handler.removeCallbacks(this.cyclePager.runnable);
            this.cyclePager.handler.postDelayed(this.cyclePager.runnable, this.cyclePager.time);
        } else if (msg.what == this.cyclePager.WHEEL_WAIT && this.cyclePager.imageViews.size() != 0) {
            this.cyclePager.handler.removeCallbacks(this.cyclePager.runnable);
            this.cyclePager.handler.postDelayed(this.cyclePager.runnable, this.cyclePager.time);
        }
    }
}
