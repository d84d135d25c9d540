/*
 * Handles the product-detail reply: both callbacks close the loading dialog before anything else,
 * a failure shows a retry toast, and a received reply is logged, parsed by Gson into
 * GetProductDetailVO and routed on its head code to the default EventBus or
 * ApiRequests.handleErrorCode.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetProductDetailVO;

import cz.msebera.android.httpclient.Header;
import org.greenrobot.eventbus.EventBus;

/**
 * Posts only the body, and only when the code is "0".
 */
final class ProductDetailCallback extends TextHttpResponseHandler {

    final Context context;

    ProductDetailCallback(Context context) {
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
        LogUtils.log("GetProductDetail", "GetProductDetail", responseString.toString());
        GetProductDetailVO getProductDetailVO = new Gson().fromJson(responseString.toString(), GetProductDetailVO.class);
        if (getProductDetailVO.getHead().getCode().equals("0")) {
            // Only the body reaches EventBus subscribers, matched by its class; the head is used
            // just for the check above.
            EventBus.getDefault().post(getProductDetailVO.getBody());
        } else {
            // Any code other than "0" lands here together with the server's description.
            ApiRequests.handleErrorCode(context, getProductDetailVO.getHead().getCode(), getProductDetailVO.getHead().getDescription());
        }
    }
}
