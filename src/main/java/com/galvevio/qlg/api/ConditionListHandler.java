/*
 * Handles the condition list reply: the loading indicator is hidden on either outcome, a failure
 * is otherwise silent, and a reply is parsed with Gson and routed by its head code.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetConditionListVO;

import org.greenrobot.eventbus.EventBus;

import cz.msebera.android.httpclient.Header;

final class ConditionListHandler extends TextHttpResponseHandler {

    final Context context;

    ConditionListHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

        AppUtil.hideLoading();

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {

        AppUtil.hideLoading();
        LogUtils.log("GetConditionList", "GetConditionList", responseString.toString());
        GetConditionListVO getConditionListVO = new Gson().fromJson(responseString.toString(), GetConditionListVO.class);
        // Code "0" posts the body on EventBus; any other code only toasts the server's
        // description, without the shared ApiRequests error handling.
        if (getConditionListVO.getHead().getCode().equals("0")) {
            EventBus.getDefault().post(getConditionListVO.getBody());
        } else {
            AppUtil.showToast(context, getConditionListVO.getHead().getDescription());
        }

    }

}
