/*
 * Routes the splash screen once message 999 arrives: to the guide screen unless the stored firstin
 * flag is "true", otherwise to the main screen, then finishes the splash with a fade.
 */
package com.galvevio.qlg.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.galvevio.cool.util.PreferenceUtils;
import com.galvevio.cool.view.CoolGuideActivity;
import com.galvevio.qlg.R;

class StartHandler extends Handler {
    final StartActivity activity;

    StartHandler(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 999:
                String isInit = PreferenceUtils.getString(activity, "firstin").toString();
                // Any value other than exactly "true", the empty string included, sends the user
                // to the guide.
                if (isInit == null || "".equals(isInit) || !isInit.equals("true")) {
                    activity.startActivity(new Intent(activity, CoolGuideActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                }
                activity.finish();
                activity.overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
                break;
        }
        // Every message, 999 included, is also passed on to Handler's own handleMessage.
        super.handleMessage(msg);
    }
}
