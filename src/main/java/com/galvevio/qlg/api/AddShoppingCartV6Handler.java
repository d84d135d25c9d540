/*
 * Handles the text response of an asynchronous HTTP request. The loading indicator is hidden
 * before anything else. On failure a network toast appears. On success the reply is logged, parsed
 * with Gson, and its head is posted to the default EventBus.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetAddShoppingCart6VO;

import cz.msebera.android.httpclient.Header;
import org.greenrobot.eventbus.EventBus;

final class AddShoppingCartV6Handler extends TextHttpResponseHandler {

    final Context context;

    /**
     * Retained for the failure toast and for error-code handling.
     */
    AddShoppingCartV6Handler(Context context) {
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
        LogUtils.log("GetAddShoppingCart", "GetAddShoppingCart", responseString.toString());
        GetAddShoppingCart6VO getAddShoppingCartVO = new Gson().fromJson(responseString.toString(), GetAddShoppingCart6VO.class);
        // Subscribers receive the head for every parsed reply. A code other than "0" additionally
        // goes to the shared error handler with its description.
        EventBus.getDefault().post(getAddShoppingCartVO.getHead());
        if (!getAddShoppingCartVO.getHead().getCode().equals("0")) {
            ApiRequests.handleErrorCode(context, getAddShoppingCartVO.getHead().getCode(), getAddShoppingCartVO.getHead().getDescription());
        }
    }
}
