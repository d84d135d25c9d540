/*
 * Delete badge handler for the collection adapters: posts the row's position, fixed at bind time,
 * as an ICEPositionVO on the default EventBus.
 */
package com.galvevio.qlg.adapter;

import android.view.View;

import com.galvevio.qlg.vo.ICEPositionVO;

import org.greenrobot.eventbus.EventBus;

class CollectionDeleteClickListener implements android.view.View.OnClickListener {

	final CollectionEditable adp;
	final int position;

	CollectionDeleteClickListener(CollectionEditable collectionAdapter, int position) {
		adp = collectionAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		EventBus.getDefault().post(new ICEPositionVO(position));

	}
}
