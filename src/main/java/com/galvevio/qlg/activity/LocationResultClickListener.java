/*
 * When a search result is tapped, posts a LocationEvent with its key, address and coordinates plus
 * the picker's current city on the default EventBus, then closes the picker.
 */
package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.cool.adapter.OnItemClickListener;
import com.galvevio.qlg.event.LocationEvent;

import org.greenrobot.eventbus.EventBus;

class LocationResultClickListener implements OnItemClickListener {
    final SelectLocationActivity activity;

    LocationResultClickListener(SelectLocationActivity activity) {
        this.activity = activity;
    }

    @Override // com.galvevio.cool.adapter.OnItemClickListener
    public void onItemViewClick(View view, int position) {
    }

    @Override // com.galvevio.cool.adapter.OnItemClickListener
    public void onItemClick(int position) {
        // currentCity comes from the last location fix, not from the tapped result itself.
        EventBus.getDefault().post(new LocationEvent(activity.mDatas.get(position).getKey(), activity.mDatas.get(position).getAddress(), activity.currentCity, activity.mDatas.get(position).getLatLng()));
        activity.finish();
    }
}
