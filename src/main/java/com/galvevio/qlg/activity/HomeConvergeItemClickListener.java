/*
 * When a business district is tapped on the home screen, posts its id and name as a PairEvent on
 * the default EventBus. It then shows the product section and hides the scroll view.
 */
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id is passed first and the name second to the PairEvent constructor.
        EventBus.getDefault().post(new PairEvent(activity.mDatas_converge.get(position).getId(), activity.mDatas_converge.get(position).getName()));
        activity.linear_home_product.setVisibility(View.VISIBLE);
        activity.scrollview.setVisibility(View.GONE);
    }
}
