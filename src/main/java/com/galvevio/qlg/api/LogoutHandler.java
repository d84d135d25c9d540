/*
 * Handles the logout reply without parsing it: failure hides the loading indicator and toasts a
 * retry message, success hides it and logs the raw text.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;

import cz.msebera.android.httpclient.Header;

final class LogoutHandler extends TextHttpResponseHandler {

    final Context context;

    LogoutHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

        AppUtil.hideLoading();

        AppUtil.showToast(context, "网络不给力,请稍后重试...");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {

        AppUtil.hideLoading();

        // No event is posted and the head code is ignored, so no local state changes here on
        // either outcome.
        LogUtils.log("GetLogout", "GetLogout", responseString.toString());

    }

}
