/*
 * Decides where the store entry leads: with no network it shows a toast, with no agentId stored it
 * reports the address as unserved, with no token it opens SMS login, and otherwise it opens the
 * store box.
 */
package com.galvevio.qlg.activity;

import android.text.TextUtils;
import android.view.View;

import com.galvevio.cool.util.CommonUtils;
import com.galvevio.cool.util.PreferenceUtils;

class StoreEntryClickListener implements View.OnClickListener {
    final YhrrBaseActivity activity;

    StoreEntryClickListener(YhrrBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isNetworkAvailable(activity)) {
            // agentId is checked before token, so an unserved address gets the toast even for a
            // logged-in user.
            if (TextUtils.isEmpty(PreferenceUtils.getString(activity, "agentId"))) {
                CommonUtils.showToast(activity, "当前地址尚未开通服务哦~");
            } else if (TextUtils.isEmpty(PreferenceUtils.getString(activity, "token"))) {
                activity.startActivity(LoginSMSActivity.class);
            } else {
                activity.startActivity(StoreBoxActivity.class);
            }
        } else {
            CommonUtils.showToast(activity, "请检查网络");
        }
    }
}
