package com.galvevio.cool.view.countdown;

import android.os.CountDownTimer;

/**
 * Drives one CountDownTimer and forwards its callbacks to a single listener.
 */
public class CountdownController {

	private final String tag = CountdownController.class.getSimpleName();

	CountdownListener listener;

	CountDownTimer timer;

	public CountdownController(){

	}

	/**
	 * 开始定时器
	 * @param millisInFuture
	 */
	public void start(long millisInFuture) {
		// Ticks once per second by default.
		start(millisInFuture, 1000);
	}

    /**
     * 开始定时器
     * @param millisInFuture
     * @param countDownInterval
     */
    public void start(long millisInFuture, long countDownInterval) {
		// A countdown still running is cancelled first, so only the new one reaches the listener.
		if (timer != null) {
			timer.cancel();
		}
		timer = new TickCountDownTimer(this,millisInFuture, countDownInterval).start();
	}

    /**
     * 设置监听器
     * @param listener
     */
	public void setListener(CountdownListener listener) {
		this.listener = listener;
	}


}
