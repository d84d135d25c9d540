/*
 * Handles taps on category rows. It stores the tapped index as the fragment's selection, redraws
 * the list so the highlight moves, then posts that category object on the default EventBus for its
 * subscribers.
 */
package com.galvevio.qlg.fragement;

import android.view.View;

import com.galvevio.cool.adapter.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;

class CategorySelectListener2 implements OnItemClickListener {

    final StoreTypeFragement fragment;

    CategorySelectListener2(StoreTypeFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.selectPosition = position;
        fragment.mAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(fragment.mDatas.get(position));
    }

    @Override
    public void onItemViewClick(View view, int position) {
    }
}
