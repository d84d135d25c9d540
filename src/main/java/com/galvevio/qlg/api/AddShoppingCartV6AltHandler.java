/*
 * Turns the text reply of an asynchronous HTTP request into an event. Both callbacks start by
 * hiding the loading indicator. A failure shows a network toast. A success is logged and
 * Gson-parsed, and its head is posted on the default EventBus.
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

final class AddShoppingCartV6AltHandler extends TextHttpResponseHandler {

    final Context context;

    /**
     * The context is used for the toast and the error handler.
     */
    AddShoppingCartV6AltHandler(Context context) {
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
        // The head goes out before its code is examined. A non-"0" code is then also reported
        // through the shared error handler.
        EventBus.getDefault().post(getAddShoppingCartVO.getHead());
        if (!getAddShoppingCartVO.getHead().getCode().equals("0")) {
            ApiRequests.handleErrorCode(context, getAddShoppingCartVO.getHead().getCode(), getAddShoppingCartVO.getHead().getDescription());
        }
    }
}
