/*
 * Handles the notice reply: the loading dialog is closed on either callback, a failure shows a
 * retry toast, and a received reply is logged, parsed by Gson into GetNoticeVO and either posted
 * whole on the default EventBus or passed to ApiRequests.handleErrorCode.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetNoticeVO;

import cz.msebera.android.httpclient.Header;
import org.greenrobot.eventbus.EventBus;

/**
 * Posts the whole parsed VO on code "0", because the home screens subscribe to GetNoticeVO and read
 * its body themselves; any other code goes to ApiRequests.handleErrorCode.
 */
final class NoticeCallback extends TextHttpResponseHandler {

    final Context context;

    NoticeCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        AppUtil.hideLoading();
        AppUtil.showToast(context, "网络不给力,请稍后重试...");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        // Closed before parsing, so a reply Gson cannot read leaves no dialog open.
        AppUtil.hideLoading();
        LogUtils.log("GetNotice", "GetNotice", responseString.toString());
        GetNoticeVO getNoticeVO = new Gson().fromJson(responseString.toString(), GetNoticeVO.class);
        if (getNoticeVO.getHead().getCode().equals("0")) {
            // Subscribers to GetNoticeVO thus get head and body together, with the head code
            // always "0".
            EventBus.getDefault().post(getNoticeVO);
        } else {
            ApiRequests.handleErrorCode(context, getNoticeVO.getHead().getCode(), getNoticeVO.getHead().getDescription());
        }
    }
}
