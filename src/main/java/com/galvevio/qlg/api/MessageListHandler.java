/*
 * Handles the message list reply: both callbacks hide the loading indicator, a failure also toasts
 * a retry message, and a reply is parsed with Gson into its VO.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetMessageListVO;

import org.greenrobot.eventbus.EventBus;

import cz.msebera.android.httpclient.Header;

final class MessageListHandler extends TextHttpResponseHandler {

    final Context context;

    MessageListHandler(Context context) {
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

        LogUtils.log("GetMessageList", "GetMessageList", responseString.toString());
        GetMessageListVO getMessageListVO = new Gson().fromJson(responseString.toString(), GetMessageListVO.class);
        // Code "0" posts the body on EventBus for subscribers of its type; any other code goes
        // with its description to ApiRequests.handleErrorCode and nothing is posted.
        if (getMessageListVO.getHead().getCode().equals("0")) {
            EventBus.getDefault().post(getMessageListVO.getBody());
        } else {
            ApiRequests.handleErrorCode(context, getMessageListVO.getHead().getCode(), getMessageListVO.getHead().getDescription());
        }

    }

}
