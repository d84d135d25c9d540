/*
 * Receives the Qzone share outcome for CoolShareActivity. Cancel, completion and error each show a
 * toast and then finish the activity, and the error toast adds the SDK's error message.
 */
package com.galvevio.cool.share;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.galvevio.cool.util.AppUtil;

/**
 * QQ空间回调
 */
class QzoneListener implements IUiListener {

	final CoolShareActivity activity;

	QzoneListener(CoolShareActivity coolShareActivity) {
		this.activity = coolShareActivity;
	}

	@Override
	public void onCancel() {
		AppUtil.showToast(activity, "分享取消");
		activity.finish();
	}

	@Override
	public void onComplete(Object response) {
		AppUtil.showToast(activity, "分享成功");
		activity.finish();
	}

	@Override
	public void onError(UiError e) {
		AppUtil.showToast(activity, "分享失败: " + e.errorMessage);
		activity.finish();
	}

}
