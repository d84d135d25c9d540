/*
 * Processes the text response of an asynchronous HTTP request. The loading indicator is hidden
 * first in either case. Failures show a network toast. Successes are logged and parsed with Gson,
 * and the head code decides what follows.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetReceiveScheduleListVO;

import cz.msebera.android.httpclient.Header;
import org.greenrobot.eventbus.EventBus;

final class ReceiveScheduleListHandler extends TextHttpResponseHandler {

    final Context context;

    /**
     * The context serves the failure toast and error-code handling.
     */
    ReceiveScheduleListHandler(Context context) {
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
        LogUtils.log("GetReceiveScheduleList", "GetReceiveScheduleList", responseString.toString());
        GetReceiveScheduleListVO getReceiveScheduleListVO = new Gson().fromJson(responseString.toString(), GetReceiveScheduleListVO.class);
        // With code "0" the body alone is posted on the default EventBus for subscribers. Any
        // other code leaves subscribers without an event and routes the code and description to
        // the shared error handler instead.
        if (getReceiveScheduleListVO.getHead().getCode().equals("0")) {
            EventBus.getDefault().post(getReceiveScheduleListVO.getBody());
        } else {
            ApiRequests.handleErrorCode(context, getReceiveScheduleListVO.getHead().getCode(), getReceiveScheduleListVO.getHead().getDescription());
        }
    }
}
