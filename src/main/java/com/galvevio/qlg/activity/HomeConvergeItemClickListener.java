package com.galvevio.qlg.activity;

import android.view.View;
import android.widget.AdapterView;

import com.galvevio.qlg.event.PairEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 商圈选择事件
 */
class HomeConvergeItemClickListener implements AdapterView.OnItemClickListener {
    final HomeActivity activity;

    HomeConvergeItemClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        EventBus.getDefault().post(new PairEvent(activity.mDatas_converge.get(i).getId(), activity.mDatas_converge.get(i).getName()));
        activity.linear_home_product.setVisibility(View.VISIBLE);
        activity.scrollview.setVisibility(View.GONE);
    }
}
