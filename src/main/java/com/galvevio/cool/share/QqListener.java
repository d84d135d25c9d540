/*
 * Receives the QQ share outcome for CoolShareActivity. Cancel, completion and error each show a
 * toast and then finish the activity, and the error toast includes the SDK's error message.
 */
package com.galvevio.cool.share;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.galvevio.cool.util.AppUtil;

/**
 * QQ回调
 */
class QqListener implements IUiListener {
	
	final CoolShareActivity activity;

	QqListener(CoolShareActivity coolShareActivity) {
		this.activity = coolShareActivity;
	}

	@Override
	public void onCancel() {
		AppUtil.showToast(activity, "分享取消");
		activity.finish();
	}

	@Override
	public void onComplete(Object response) {
		// 成功
		AppUtil.showToast(activity, "分享成功");
		activity.finish();
	}

	@Override
	public void onError(UiError error) {
		// 错误
		AppUtil.showToast(activity, "分享失败: " + error.errorMessage);
		
		activity.finish();
	}

}
