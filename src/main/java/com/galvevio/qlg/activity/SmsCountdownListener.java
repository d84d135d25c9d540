/*
 * Drives the SMS code button of LoginSMSActivity during a countdown. Each tick shows the remaining
 * seconds; on finish the send and voice buttons are enabled again and the label is reset.
 */
package com.galvevio.qlg.activity;

import com.galvevio.cool.view.countdown.CountdownListener;

/**
 * 获取验证码倒计时
 */
class SmsCountdownListener implements CountdownListener {
    final LoginSMSActivity activity;

    SmsCountdownListener(LoginSMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {

        activity.tv_send.setClickable(true);
        activity.tv_send.setEnabled(true);
        activity.tv_send.setText("获取验证码");
        activity.tv_audio.setClickable(true);
        activity.tv_audio.setEnabled(true);

    }

    @Override
    public void onTick(long millisUntilFinished) {

        // Integer division drops the fraction, so 59500 ms shows "59S后重新获取".
        activity.tv_send.setText(millisUntilFinished / 1000 + "S后重新获取");

    }
}
