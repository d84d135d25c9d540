/*
 * Closes the guide screen when its view is clicked.
 */
package com.galvevio.cool.view;

import android.view.View;

/**
 * 后退
 */
class GuideFinishClickListener implements View.OnClickListener {
	final CoolGuideActivity activity;

	GuideFinishClickListener(CoolGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
