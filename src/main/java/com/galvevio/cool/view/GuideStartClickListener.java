/*
 * Ends the guide. It stores "firstin" as "true", opens MainActivity, closes the guide and fades
 * between them.
 */
package com.galvevio.cool.view;

import android.content.Intent;
import android.view.View;

import com.galvevio.cool.util.SpUtils;
import com.galvevio.qlg.R;
import com.galvevio.qlg.activity.MainActivity;

/**
 * 开始按钮
 */
class GuideStartClickListener implements View.OnClickListener {
	final CoolGuideActivity activity;

	GuideStartClickListener(CoolGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		SpUtils.putString(activity, "firstin", "true");
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();

		// Called right after startActivity and finish so the fade replaces the default transition.
		activity.overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
	}
}
