/*
 * Handles the text reply of an asynchronous HTTP request. Both callbacks first hide the loading
 * indicator. A failure shows a network toast. A success is logged and parsed with Gson, then
 * branches on the head code.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetMyQulingouInfoVO;

import cz.msebera.android.httpclient.Header;
import org.greenrobot.eventbus.EventBus;

final class MyQulingouInfoHandler extends TextHttpResponseHandler {

    final Context context;

    /**
     * Kept for the toast and for the error handler.
     */
    MyQulingouInfoHandler(Context context) {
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
        LogUtils.log("GetMyQulingouInfo", "GetMyQulingouInfo", responseString.toString());
        GetMyQulingouInfoVO getMyQulingouInfoVO = new Gson().fromJson(responseString.toString(), GetMyQulingouInfoVO.class);
        // Only a code of "0" publishes the body on the default EventBus. Any other code sends the
        // code and description to the shared error handler, and nothing is posted.
        if (getMyQulingouInfoVO.getHead().getCode().equals("0")) {
            EventBus.getDefault().post(getMyQulingouInfoVO.getBody());
        } else {
            ApiRequests.handleErrorCode(context, getMyQulingouInfoVO.getHead().getCode(), getMyQulingouInfoVO.getHead().getDescription());
        }
    }
}
