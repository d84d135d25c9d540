/*
 * Countdown callbacks: remaining milliseconds per tick, then a finish signal.
 */
package com.galvevio.cool.view.countdown;

public interface CountdownListener {

	void onTick(long millisUntilFinished);

	void onFinish();

}
