/*
 * Parses a captcha request's response into GetCaptchaVO. Only a head whose code is "0" is posted
 * on the default EventBus. Any other code goes to ApiRequests.handleErrorCode, and a transport or
 * HTTP failure just dismisses loading and shows a toast.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetCaptchaVO;

import com.google.gson.Gson;
import cz.msebera.android.httpclient.Header;
import org.greenrobot.eventbus.EventBus;

final class CaptchaHandler extends TextHttpResponseHandler {
    final Context context;

    CaptchaHandler(Context context) {
        this.context = context;
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        AppUtil.hideLoading();
        AppUtil.showToast(context, "网络不给力,请稍后重试...");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        // Dismissed first, before parsing, so the loading indicator goes away even if Gson throws
        // on a body that is not valid JSON.
        AppUtil.hideLoading();
        LogUtils.log("GetCaptcha", "GetCaptcha", responseString.toString());
        GetCaptchaVO vo = new Gson().fromJson(responseString.toString(), GetCaptchaVO.class);
        if (vo.getHead().getCode().equals("0")) {
            EventBus.getDefault().post(vo.getHead());
        } else {
            ApiRequests.handleErrorCode(context, vo.getHead().getCode(), vo.getHead().getDescription());
        }
    }
}
