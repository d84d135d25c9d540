/*
 * Runs phone-number login by one-time code: the user asks for a code by text message or voice
 * call, then submits it with the number. Clicks check the number with PhoneUtils and then call
 * ApiRequests. The onEventMainThread overloads take EventBus events that fill in the code, confirm
 * it was sent, show the calling number or store the login token. An SMS broadcast receiver is
 * registered in onCreate and released in onDestroy, and both send buttons share one 60-second
 * countdown.
 */
package com.galvevio.qlg.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.cool.util.PhoneUtils;
import com.galvevio.cool.util.SpUtils;
import com.galvevio.cool.view.CoolBaseActivity;
import com.galvevio.cool.view.countdown.CountdownController;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.event.FlagEvent;
import com.galvevio.qlg.event.LabelEvent;
import com.galvevio.qlg.receiver.SmsReciver;
import com.galvevio.qlg.vo.GetCaptchaVO;
import com.galvevio.qlg.vo.GetSMSLoginVO;
import com.galvevio.qlg.vo.GetVoiceCaptchaVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginSMSActivity extends CoolBaseActivity implements View.OnClickListener {

    private TextView tv_login;
    private CountdownController mDownTimer;
    TextView tv_send;
    private EditText et_name;
    private EditText et_pass;
    private SmsReciver smsReciver;
    TextView  tv_audio;
    private TextView  tv_audio_tips;
    /**
     * Looks up the views, wires the three click targets to onClick and attaches the countdown
     * listener; onCreate calls it only after the content layout is set, so the lookups find their
     * views.
     */
    public void findViews() {

        setmTopTitle("短信验证");
        setmTopRightVisible(View.VISIBLE);
        tv_send = fbc(R.id.id_tv_login_send_sms);
        et_name = fbc(R.id.id_et_login_name);
        et_pass = fbc(R.id.id_et_login_pass);
        tv_login = fbc(R.id.id_tv_login_login);
        tv_audio = fbc(R.id.id_tv_login_send_audio);
        tv_audio_tips = fbc(R.id.id_tv_login_send_audio_tips);
        tv_audio.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        tv_send.setOnClickListener(this);
        mDownTimer = new CountdownController();
        mDownTimer.setListener(new SmsCountdownListener(this));

        // The saved "phone" value is the number written by the login-success handler below. A
        // returning user sees it filled in, with the cursor placed after the last digit.
        if(!TextUtils.isEmpty(SpUtils.getString(this,"phone"))){
            et_name.setText(SpUtils.getString(this,"phone"));
            et_name.setSelection(et_name.getText().length());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back event (repeat count 0) is taken; held-key repeats fall through to
        // the default. It opens MainActivity with from="yes" and CLEAR_TOP, so activities above an
        // existing MainActivity are dropped.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            startActivity(new Intent(this, MainActivity.class).putExtra("from", "yes").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_tv_login_send_sms:
                // A new text request hides the number shown by an earlier voice-call reply.
                tv_audio_tips.setVisibility(View.GONE);
                if(PhoneUtils.isPhoneNumber(et_name.getText().toString())){
                    ApiRequests.getCaptcha(this, et_name.getText().toString(), "L");
                    // Both send buttons are disabled together and a 60 000 ms countdown starts
                    // only after the number passes the check. An invalid number just shows a toast
                    // and leaves both buttons usable.
                    tv_send.setClickable(false);
                    tv_send.setEnabled(false);
                    mDownTimer.start(60 * 1000);
                    tv_audio.setClickable(false);
                    tv_audio.setEnabled(false);
                }else{
                    AppUtil.showToast(this,"手机号码不正确");
                }

                break;
            case R.id.id_tv_login_send_audio:
                if(PhoneUtils.isPhoneNumber(et_name.getText().toString())){
                    // Same gating as the text path, but it asks for a voice code and leaves the
                    // call tip alone; the voice reply handler shows it.
                    ApiRequests.getVoiceCaptcha(this, et_name.getText().toString(), "L");
                    tv_send.setClickable(false);
                    tv_send.setEnabled(false);
                    mDownTimer.start(60 * 1000);
                    tv_audio.setClickable(false);
                    tv_audio.setEnabled(false);
                }else{
                    AppUtil.showToast(this,"手机号码不正确");
                }

                break;
            case R.id.id_tv_login_login:
                // The number is checked before the code. When both are wrong, only the "phone
                // number incorrect" toast appears.
                if(PhoneUtils.isPhoneNumber(et_name.getText().toString())){
                    if(!TextUtils.isEmpty(et_pass.getText().toString())){
                        ApiRequests.smsLogin(this, et_name.getText().toString(),et_pass.getText().toString());
                    }else{
                        AppUtil.showToast(this,"请输入验证码");
                    }

                }else{
                    AppUtil.showToast(this,"手机号码不正确");
                }
                break;
        }
    }

    @Override
    protected void onClickLeft(View v) {
        // Same navigation as the Back key, so the toolbar's left button and the hardware key
        // behave alike.
        startActivity(new Intent(this, MainActivity.class).putExtra("from", "yes").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
        super.onClickLeft(v);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_login_sms);
        App.getInstance().addActivity(this);
        smsReciver = new SmsReciver();
        // The receiver listens for SMS_RECEIVED for as long as this activity lives; onDestroy
        // unregisters this same instance.
        registerReceiver(smsReciver, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
        findViews();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(smsReciver);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(LabelEvent event) {
        String msg1= event.getLabel();
        System.out.println("msg received");
        // Takes the text after the first full-width colon up to the first full-width comma. For
        // example, "码：1234，请勿泄露" gives "1234". Text without that colon leaves the field as it is.
        String[] msg = msg1.trim().split("：");

        if(msg.length > 1) {
            String[] msg10 = msg[1].trim().split("，");

            // If the part after the colon has no full-width comma, all of it is used; for example
            // "码：1234" fills "1234".
            et_pass.setText(msg10[0]);
        }

    }

    @Subscribe
    public void onEventMainThread(GetCaptchaVO.HeadEntity item) {
        Log.d("devlog", "HomeStatusEvent：" + item.getCode());
        // Only the code "0" gives the "sent" toast; any other code is silent here.
        if (item.getCode().equals("0")) {
            AppUtil.showToast(this, "验证码已经发送");
        }
    }

    @Subscribe
    public void onEventMainThread(GetVoiceCaptchaVO.BodyEntity item) {
        // The fixed prefix, including the newline, is 16 characters long. Styling from 16 to
        // msg.length() therefore covers just the called number.
        String msg = "电话拨打中...请留意以下来电\n"+item.getSmsVoiceCalledNum();
        AppUtil.setStyledText(this,msg,tv_audio_tips,16,msg.length(),R.style.style1);
        tv_audio_tips.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onEventMainThread(GetSMSLoginVO.BodyEntity item) {
        LogUtils.log("qlg", "", "qlg收到的消息");
        // Stores the token and the number as typed, which findViews prefills next time. It then
        // posts FlagEvent(true) and closes; unlike Back, it does not open MainActivity.
        SpUtils.putString(this,"token",item.getToken());
        SpUtils.putString(this,"phone",et_name.getText().toString());
        EventBus.getDefault().post(new FlagEvent(true));
        finish();
    }


}
