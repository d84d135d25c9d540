/*
 * Handles the login reply: failure hides the loading indicator and toasts a retry message, and a
 * reply is parsed with Gson into a login VO routed by head code.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetSMSLoginVO;

import org.greenrobot.eventbus.EventBus;

import cz.msebera.android.httpclient.Header;

final class LoginHandler extends TextHttpResponseHandler {

    final Context context;

    LoginHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

        AppUtil.hideLoading();

        // The same retry toast is used by the other handlers here that report network failures.
        AppUtil.showToast(context, "网络不给力,请稍后重试...");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {

        AppUtil.hideLoading();

        LogUtils.log("GetLogin", "GetLogin", responseString.toString());
        GetSMSLoginVO getSMSLoginVO = new Gson().fromJson(responseString.toString(), GetSMSLoginVO.class);
        // Code "0" posts the login body on EventBus; any other code goes with its description to
        // ApiRequests.handleErrorCode and nothing is posted.
        if (getSMSLoginVO.getHead().getCode().equals("0")) {
            EventBus.getDefault().post(getSMSLoginVO.getBody());
        } else {
            ApiRequests.handleErrorCode(context, getSMSLoginVO.getHead().getCode(), getSMSLoginVO.getHead().getDescription());
        }

    }

}
