/*
 * Item click handler that returns a coupon to the screen that opened the coupon list. The record
 * is posted on the default EventBus and the activity finishes only when from is set, the coupon's
 * state is "1" and money reaches its limit; any other tap does nothing.
 */
package com.galvevio.qlg.activity;

import android.text.TextUtils;
import android.view.View;

import com.galvevio.cool.adapter.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;

class MyQuanSelectListener implements OnItemClickListener {
    final MyQuanActivity activity;
    MyQuanSelectListener(MyQuanActivity activity){
        this.activity=activity;
    }
    /**
     * Clicks on views inside a row are ignored.
     */
    @Override
    public void onItemViewClick(View view, int position) {

    }

    @Override
    public void onItemClick(int position) {
        // when opened for choosing a coupon, hand back an unused coupon whose limit the order reaches
        if (!TextUtils.isEmpty(activity.from)) {
            if (activity.mDatas.get(position).getState().equalsIgnoreCase("1")) {
                // This uses the same inclusive check as the adapter, so a coupon shown as "可使用" is
                // one that can be picked.
                if (Double.valueOf(activity.money) >= Double.valueOf(activity.mDatas.get(position).getLimitAmount())) {
                    EventBus.getDefault().post(activity.mDatas.get(position));
                    activity.finish();
                }
            }
        }
    }
}
