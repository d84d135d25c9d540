/*
 * Handles the text response of an asynchronous HTTP request. Each callback first hides the loading
 * indicator. On failure a network toast is shown. On success the reply is logged and Gson-parsed,
 * and its head is published on the default EventBus.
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

final class ReduceShoppingCartV6Handler extends TextHttpResponseHandler {

    final Context context;

    /**
     * Used for the toast and for error-code handling.
     */
    ReduceShoppingCartV6Handler(Context context) {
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
        LogUtils.log("GetReduceShoppingCart", "GetReduceShoppingCart", responseString.toString());
        GetAddShoppingCart6VO getAddShoppingCartVO = new Gson().fromJson(responseString.toString(), GetAddShoppingCart6VO.class);
        // Published before the code is tested, so subscribers see error heads too. A non-"0" code
        // additionally goes to the shared error handler.
        EventBus.getDefault().post(getAddShoppingCartVO.getHead());
        if (!getAddShoppingCartVO.getHead().getCode().equals("0")) {
            ApiRequests.handleErrorCode(context, getAddShoppingCartVO.getHead().getCode(), getAddShoppingCartVO.getHead().getDescription());
        }
    }
}
