/*
 * Handles taps on the second location picker's community list by posting the tapped entry on the
 * default EventBus and closing the screen, or by showing a toast when the city check fails.
 */
package com.galvevio.qlg.activity;

import android.text.TextUtils;
import android.view.View;

import com.galvevio.cool.adapter.OnItemClickListener;
import com.galvevio.cool.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;

class CommunityItemClickListener implements OnItemClickListener {
    final SelectLocation2Activity activity;

    CommunityItemClickListener(SelectLocation2Activity activity) {
        this.activity = activity;
    }

    @Override // com.galvevio.cool.adapter.OnItemClickListener
    public void onItemViewClick(View view, int position) {
    }

    @Override // com.galvevio.cool.adapter.OnItemClickListener
    public void onItemClick(int position) {
        // With a keyword typed, the entry is accepted without any city check; with an empty field,
        // currentCity from the last location fix must contain activity.city or the pick is
        // refused.
        if (!TextUtils.isEmpty(activity.et_key.getText())) {
            EventBus.getDefault().post(activity.mDatas.get(position));
            activity.finish();
        } else if (activity.currentCity.contains(activity.city)) {
            EventBus.getDefault().post(activity.mDatas.get(position));
            activity.finish();
        } else {
            CommonUtils.showToast(activity, "该地点不在你所选城市内,请使用搜索");
        }
    }
}
