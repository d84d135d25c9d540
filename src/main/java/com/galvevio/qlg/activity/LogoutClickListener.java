/*
 * Logs the user out from the settings dialog, then restarts on the main screen.
 */
package com.galvevio.qlg.activity;

import android.content.Intent;
import android.view.View;

import com.galvevio.cool.util.PreferenceUtils;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.event.VisibleEvent2;

import org.greenrobot.eventbus.EventBus;

class LogoutClickListener implements View.OnClickListener {
    final SettingActivity activity;

    LogoutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        activity.myDialog.dismiss();
        ApiRequests.logout(activity);
        // The token is blanked without waiting on any result of the logout call, and
        // VisibleEvent2(true) is posted so listeners can update for the logged-out state.
        PreferenceUtils.putString(activity, "token", "");
        EventBus.getDefault().post(new VisibleEvent2(true));
        // MainActivity is started before this screen finishes, so the user never lands on an empty
        // back stack.
        activity.startActivity(new Intent(activity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        activity.finish();
    }
}
