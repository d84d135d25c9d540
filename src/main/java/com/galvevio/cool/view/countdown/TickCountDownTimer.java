/*
 * Android countdown timer that passes its tick and finish callbacks to the owning controller's
 * listener. The listener is read at each callback, so a listener set after start still receives
 * them.
 */
package com.galvevio.cool.view.countdown;

import android.os.CountDownTimer;

class TickCountDownTimer extends CountDownTimer {

    final CountdownController owner;

    TickCountDownTimer(CountdownController owner, long millisInFuture, long countDownInterval){
        super(millisInFuture,countDownInterval);
        this.owner = owner;

    }

    @Override
    public void onFinish() {
        // A null listener simply drops the event.
        if(owner.listener != null) {
            owner.listener.onFinish();
        }
        if (owner.timer !=null) {
            owner.timer.cancel();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if(owner.listener !=null){
            owner.listener.onTick(millisUntilFinished);
        }
    }
}
