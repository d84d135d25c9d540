/*
 * Handles the text response of an asynchronous HTTP request. Both callbacks first hide the loading
 * indicator. A failure shows a network toast. A success is logged, parsed with Gson into a value
 * object, and its head is broadcast on the default EventBus.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetAddShoppingCartPackVO;

import cz.msebera.android.httpclient.Header;
import org.greenrobot.eventbus.EventBus;

final class AddShoppingCartPackHandler extends TextHttpResponseHandler {

    /**
     * Needed both for the failure toast and for the shared error-code handling.
     */
    final Context context;

    AddShoppingCartPackHandler(Context context) {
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
        GetAddShoppingCartPackVO getAddShoppingCartPackVO = new Gson().fromJson(responseString.toString(), GetAddShoppingCartPackVO.class);
        // The head is posted before its code is checked, so subscribers receive it on success and
        // on error alike.
        EventBus.getDefault().post(getAddShoppingCartPackVO.getHead());
        if (!getAddShoppingCartPackVO.getHead().getCode().equals("0")) {
            ApiRequests.handleErrorCode(context, getAddShoppingCartPackVO.getHead().getCode(), getAddShoppingCartPackVO.getHead().getDescription());
        }
    }
}
