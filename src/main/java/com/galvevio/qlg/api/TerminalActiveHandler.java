/*
 * Handles a terminal-activation request without a Context. It never parses the response or posts
 * events: both callbacks dismiss the loading indicator, and success also logs the body.
 */
package com.galvevio.qlg.api;

import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;

import cz.msebera.android.httpclient.Header;

final class TerminalActiveHandler extends TextHttpResponseHandler {


    TerminalActiveHandler() {

    }


    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        AppUtil.hideLoading();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        AppUtil.hideLoading();
        LogUtils.log("GetTerminalActive", "GetTerminalActive", responseString.toString());
    }
}
