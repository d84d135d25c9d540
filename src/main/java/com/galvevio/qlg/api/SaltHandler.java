/*
 * Handles the text response of an asynchronous HTTP request whose success body carries settings.
 * The loading indicator is hidden first, and failures show a network toast. A successful reply is
 * logged and parsed with Gson, and four of its body fields are saved as strings through SpUtils
 * under fixed keys.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.cool.util.SpUtils;
import com.galvevio.qlg.vo.GetSaltVO;

import cz.msebera.android.httpclient.Header;

final class SaltHandler extends TextHttpResponseHandler {

    final Context context;

    /**
     * The context is used for the toast and for the SpUtils writes.
     */
    SaltHandler(Context context) {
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
        LogUtils.log("GetSalt", "GetSalt", responseString.toString());
        GetSaltVO getSaltVO = new Gson().fromJson(responseString.toString(), GetSaltVO.class);
        // Any code other than "0" is silently ignored: nothing is stored, posted or reported.
        if (getSaltVO.getHead().getCode().equals("0")) {
            // Each successful reply overwrites these keys, so later readers see the latest values.
            SpUtils.putString(context, "salt", getSaltVO.getBody().getSalt());
            SpUtils.putString(context, "iceUrl", getSaltVO.getBody().getFridgesUserGuideUrl());
            SpUtils.putString(context, "shareUrl", getSaltVO.getBody().getShareUrl());
            SpUtils.putString(context, "applyUrl", getSaltVO.getBody().getDeliveryJoinUrl());
        }
    }
}
