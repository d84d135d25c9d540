/*
 * Handles the pay result reply: both callbacks only hide the loading indicator, and success also
 * logs the raw text.
 */
package com.galvevio.qlg.api;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;

import cz.msebera.android.httpclient.Header;

/**
 * Has no constructor or Context, so it cannot show messages, and callers learn nothing of the
 * outcome from it.
 */
final class PayResultHandler extends TextHttpResponseHandler {


    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

        AppUtil.hideLoading();


    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {

        AppUtil.hideLoading();

        LogUtils.log("GetPayResult", "GetPayResult", responseString.toString());
        new Gson();


    }

}
