/*
 * Handles the reply to a collection change request without parsing it: failure hides the loading
 * indicator and toasts a retry message, and success hides it and logs the raw text.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;

import cz.msebera.android.httpclient.Header;

final class CollectionModifyHandler extends TextHttpResponseHandler {

    final Context context;

    CollectionModifyHandler(Context context) {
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

        // Nothing is posted and the head code is not read, so callers get no signal of whether the
        // change took effect.
        LogUtils.log("GetCollectionModify", "GetCollectionModify", responseString.toString());

    }

}
