/*
 * Gives the banner loop its timer tick. While the host activity exists, isn't finishing and
 * isWheel is set, it asks the handler to scroll if more than time - 500 ms have passed since
 * releaseTime, and otherwise to wait. With time 3000, that means more than 2500 ms.
 */
package com.galvevio.qlg.fragement;

class CycleAutoScrollRunnable implements Runnable {
    final YhrrCycleViewPager cyclePager;

    CycleAutoScrollRunnable(YhrrCycleViewPager pager) {
        this.cyclePager = pager;
    }

    @Override
    public void run() {
        if (this.cyclePager.getActivity() != null && !this.cyclePager.getActivity().isFinishing() && this.cyclePager.isWheel) {
            if (System.currentTimeMillis() - this.cyclePager.releaseTime > this.cyclePager.time - 500) {
                this.cyclePager.handler.sendEmptyMessage(this.cyclePager.WHEEL);
            } else {
                this.cyclePager.handler.sendEmptyMessage(this.cyclePager.WHEEL_WAIT);
            }
        }
    }
}
