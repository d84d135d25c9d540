/*
 * Hides the loading indicator on either outcome and toasts on a failed request. A successful
 * response is parsed into GetAddShoppingCartVO and its head is posted even when its code is not
 * "0", in which case the code and description also go to ApiRequests.handleErrorCode.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetAddShoppingCartVO;

import org.greenrobot.eventbus.EventBus;

import cz.msebera.android.httpclient.Header;

final class GetAddShoppingCartHandler extends TextHttpResponseHandler {
    final Context context;
    GetAddShoppingCartHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // Any failure, whatever the status code, ends the same way and posts no event.
        AppUtil.hideLoading();
        AppUtil.showToast(context, "网络不给力,请稍后重试...");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        AppUtil.hideLoading();
        LogUtils.log("GetAddShoppingCart", "GetAddShoppingCart", responseString.toString());
        GetAddShoppingCartVO getAddShoppingCartVO = new Gson().fromJson(responseString.toString(), GetAddShoppingCartVO.class);
        EventBus.getDefault().post(getAddShoppingCartVO.getHead());
        if (!getAddShoppingCartVO.getHead().getCode().equals("0")) {
            ApiRequests.handleErrorCode(context,getAddShoppingCartVO.getHead().getCode(),getAddShoppingCartVO.getHead().getDescription());
        }

    }
}
