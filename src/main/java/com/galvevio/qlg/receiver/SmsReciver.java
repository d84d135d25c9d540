package com.galvevio.qlg.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.galvevio.qlg.event.LabelEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered by LoginSMSActivity for incoming SMS. The text of each received message (its parts
 * joined) is posted as a LabelEvent, from which the screen takes the login code.
 */
public class SmsReciver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages == null || messages.length == 0) {
            return;
        }
        StringBuilder body = new StringBuilder();
        for (SmsMessage message : messages) {
            body.append(message.getMessageBody());
        }
        EventBus.getDefault().post(new LabelEvent(body.toString()));
    }
}
