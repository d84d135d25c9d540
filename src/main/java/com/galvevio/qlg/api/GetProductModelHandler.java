/*
 * Hides the loading indicator on either outcome and toasts on a failed request. A success is
 * parsed into GetProductModelVO; for code "0" its body is posted on the EventBus, and any other
 * code goes to ApiRequests.handleErrorCode instead.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetProductModelVO;

import org.greenrobot.eventbus.EventBus;

import cz.msebera.android.httpclient.Header;

final class GetProductModelHandler extends TextHttpResponseHandler {
    final Context context;
    GetProductModelHandler(Context context) {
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
        LogUtils.log("GetProductModel", "GetProductModel", responseString.toString());
        GetProductModelVO getProductModelVO = new Gson().fromJson(responseString.toString(), GetProductModelVO.class);
        if (getProductModelVO.getHead().getCode().equals("0")) {
            // Subscribers receive the body object rather than the head, and only on success.
            EventBus.getDefault().post(getProductModelVO.getBody());
        } else {
            ApiRequests.handleErrorCode(context,getProductModelVO.getHead().getCode(),getProductModelVO.getHead().getDescription());
        }

    }
}
