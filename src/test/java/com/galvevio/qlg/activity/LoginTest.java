/*
 * Drives the SMS login screen: sending a code and its sixty-second countdown, logging in with the
 * code the shop server issued, refusing a bad phone or an empty code, the voice code, and filling
 * the code from a received SMS broadcast that carries the PDU built by deliverPdu. Each test
 * destroys its controller at the end.
 */
package com.galvevio.qlg.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvevio.cool.util.SpUtils;
import com.galvevio.qlg.R;
import com.galvevio.qlg.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends ShopTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void logInWithTheSmsCode() {
        String phone = "13800000061";
        ActivityController<LoginSMSActivity> controller = Robolectric.buildActivity(LoginSMSActivity.class).setup();
        LoginSMSActivity screen = controller.get();
        TextView send = screen.findViewById(R.id.id_tv_login_send_sms);
        ((EditText) screen.findViewById(R.id.id_et_login_name)).setText(phone);
        send.performClick();
        // The code request is asynchronous, so success shows up only as the toast.
        waitFor(() -> "验证码已经发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("60S后重新获取", send.getText().toString());
        // While the countdown runs, both the SMS and the voice buttons are disabled.
        assertFalse(send.isEnabled() || screen.tv_audio.isEnabled());
        ((EditText) screen.findViewById(R.id.id_et_login_pass)).setText(shop().captchaFor(phone));
        screen.findViewById(R.id.id_tv_login_login).performClick();
        // The screen finishes once the login answer has stored the phone and token.
        waitFor(screen::isFinishing);
        assertEquals(shop().user(phone).phone, SpUtils.getString(app, "phone"));
        assertFalse(SpUtils.getString(app, "token").isEmpty());
        // the countdown runs out and both buttons work again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isEnabled() && screen.tv_audio.isEnabled());
        controller.destroy();
    }

    @Test
    public void aWrongPhoneOrEmptyCodeIsRefusedAndTheVoiceCodeShowsTheCallingNumber() {
        ActivityController<LoginSMSActivity> controller = Robolectric.buildActivity(LoginSMSActivity.class).setup();
        LoginSMSActivity screen = controller.get();
        EditText name = screen.findViewById(R.id.id_et_login_name);
        name.setText("12800000062");
        screen.tv_send.performClick();
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        // A refused phone sends nothing, so the server has issued no code for it and the button
        // stays enabled.
        assertTrue(screen.tv_send.isEnabled() && shop().captchaFor("12800000062") == null);
        name.setText("13800000062");
        screen.findViewById(R.id.id_tv_login_login).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // The voice code also gets a code from the server and disables the SMS button while it
        // runs.
        screen.tv_audio.performClick();
        TextView tips = screen.findViewById(R.id.id_tv_login_send_audio_tips);
        waitFor(() -> tips.getVisibility() == View.VISIBLE);
        assertEquals("电话拨打中...请留意以下来电\n02886001234", tips.getText().toString());
        assertTrue(shop().captchaFor("13800000062") != null && !screen.tv_send.isEnabled());
        controller.destroy();
    }

    @Test
    public void anIncomingSmsFillsTheCode() {
        ActivityController<LoginSMSActivity> controller = Robolectric.buildActivity(LoginSMSActivity.class).setup();
        LoginSMSActivity screen = controller.get();
        // Delivered as the platform delivers a received SMS, with a "pdus" array and a "format"
        // extra; the screen's receiver must pull the six digits out of the text.
        app.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{deliverPdu("您的验证码：318204，请勿泄露")}).putExtra("format", "3gpp"));
        // Idling runs the receiver, which is called on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("318204", ((EditText) screen.findViewById(R.id.id_et_login_pass)).getText().toString());
        controller.destroy();
    }

    /** A GSM SMS-DELIVER PDU from 10690000 with the text in UCS-2, as a phone receives it. */
    private static byte[] deliverPdu(String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // In UTF-16BE each character of this text takes two bytes, so the 17-character message
        // below gives 34 bytes.
        byte[] ud = text.getBytes(StandardCharsets.UTF_16BE);
        int[] head = {0x00, 0x04, 0x08, 0x81, 0x01, 0x96, 0x00, 0x00, 0x00, 0x08,
                0x52, 0x10, 0x71, 0x21, 0x43, 0x65, 0x23, ud.length};
        for (int b : head) {
            pdu.write(b);
        }
        pdu.write(ud, 0, ud.length);
        return pdu.toByteArray();
    }
}
