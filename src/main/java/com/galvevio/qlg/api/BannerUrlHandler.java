/*
 * Handles the banner URL reply: it hides the loading indicator on either outcome, parses the text
 * with Gson and either posts the body on EventBus or shows the server's description.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetBannerUrlVO;

import org.greenrobot.eventbus.EventBus;

import cz.msebera.android.httpclient.Header;

final class BannerUrlHandler extends TextHttpResponseHandler {

    final Context context;

    BannerUrlHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

        // Failure is silent beyond hiding the indicator.
        AppUtil.hideLoading();


    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {

        AppUtil.hideLoading();
        LogUtils.log("GetBannerUrl", "GetBannerUrl", responseString.toString());
        GetBannerUrlVO getBannerUrlVO = new Gson().fromJson(responseString.toString(), GetBannerUrlVO.class);
        // Only head code "0" counts as success; unlike the handlers that call
        // ApiRequests.handleErrorCode, an error here just toasts the description text.
        if (getBannerUrlVO.getHead().getCode().equals("0")) {
            EventBus.getDefault().post(getBannerUrlVO.getBody());
        } else {
            AppUtil.showToast(context, getBannerUrlVO.getHead().getDescription());
        }

    }

}
