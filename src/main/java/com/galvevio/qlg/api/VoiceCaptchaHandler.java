/*
 * Handles the voice captcha reply: the loading indicator is hidden on either outcome, a network
 * failure is otherwise silent, and a reply is parsed with Gson into its VO.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetVoiceCaptchaVO;

import org.greenrobot.eventbus.EventBus;

import cz.msebera.android.httpclient.Header;

final class VoiceCaptchaHandler extends TextHttpResponseHandler {

    final Context context;

    VoiceCaptchaHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

        AppUtil.hideLoading();

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {

        AppUtil.hideLoading();
        LogUtils.log("GetVoiceCaptcha", "GetVoiceCaptcha", responseString.toString());
        GetVoiceCaptchaVO getVoiceCaptchaVO = new Gson().fromJson(responseString.toString(), GetVoiceCaptchaVO.class);
        // Code "0" posts the body on EventBus; any other code only toasts the server's
        // description, so no event tells subscribers the request failed.
        if (getVoiceCaptchaVO.getHead().getCode().equals("0")) {
            EventBus.getDefault().post(getVoiceCaptchaVO.getBody());
        } else {
            AppUtil.showToast(context, getVoiceCaptchaVO.getHead().getDescription());
        }

    }

}
