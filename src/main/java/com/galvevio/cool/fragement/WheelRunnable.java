/*
 * Timer tick for the carousel. When the pager's activity is alive and isWheel is set, it sends
 * WHEEL if more than time - 500 ms have passed since releaseTime, otherwise WHEEL_WAIT.
 */
package com.galvevio.cool.fragement;

class WheelRunnable implements Runnable {

    final CoolCycleViewPager pager;

    WheelRunnable(CoolCycleViewPager cyclePager) {
        pager=cyclePager;
    }

    @Override
    public void run() {
        if ((pager.getActivity() == null) || (pager.getActivity().isFinishing())) {
            return;
        }
        if (pager.isWheel) {
            long sinceRelease = System.currentTimeMillis() - pager.releaseTime;
            // With time 3000, a tick 2600 ms after release exceeds 2500 and advances; at 2400 ms
            // it only reschedules.
            if (sinceRelease > pager.time - 500) {
                pager.handler.sendEmptyMessage(pager.WHEEL);
            } else {
                pager.handler.sendEmptyMessage(pager.WHEEL_WAIT);
            }
        }
    }
}
