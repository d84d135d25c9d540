/*
 * Posts the tapped item of HomeActivity's mDatas directly on the default EventBus, so subscribers
 * receive that item object itself as the event.
 */
package com.galvevio.qlg.activity;

import android.view.View;
import android.widget.AdapterView;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页类型选择事件
 */
class HomeTypeItemClickListener implements AdapterView.OnItemClickListener {
    final HomeActivity activity;

    HomeTypeItemClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EventBus.getDefault().post(activity.mDatas.get(position));
    }
}
