/*
 * Click listener that posts a NameEvent carrying "true" on the default EventBus for any registered
 * subscriber; the stored fragment is not read here.
 */
package com.galvevio.qlg.fragement;

import android.view.View;

import com.galvevio.qlg.event.NameEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * click
 * eventbus通知
 */
class EventPostClickListener implements View.OnClickListener {

    final HomeProductFragement fragment;

    EventPostClickListener(HomeProductFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new NameEvent("true"));
    }
}
