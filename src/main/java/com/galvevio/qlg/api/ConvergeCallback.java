/*
 * Processes the reply to the converge request: the loading dialog is closed whichever callback
 * runs, a failed exchange gives a retry toast, and a received reply is logged, turned by Gson into
 * GetConvergeVO and, according to its head code, either posted as its body on the default EventBus
 * or sent to ApiRequests.handleErrorCode.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetConvergeVO;

import cz.msebera.android.httpclient.Header;
import org.greenrobot.eventbus.EventBus;

/**
 * Posts only the body, and only when the code is "0".
 */
final class ConvergeCallback extends TextHttpResponseHandler {

    final Context context;

    ConvergeCallback(Context context) {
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
        LogUtils.log("GetConverge", "GetConverge", responseString.toString());
        GetConvergeVO getConvergeVO = new Gson().fromJson(responseString.toString(), GetConvergeVO.class);
        if (getConvergeVO.getHead().getCode().equals("0")) {
            EventBus.getDefault().post(getConvergeVO.getBody());
        } else {
            // Code and description are passed on as the server sent them, for any code other than
            // "0".
            ApiRequests.handleErrorCode(context, getConvergeVO.getHead().getCode(), getConvergeVO.getHead().getDescription());
        }
    }
}
