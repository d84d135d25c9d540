/*
 * Parses the order-confirm-info response into GetOrderConfirmInfoVO and posts only the body on the
 * default EventBus when the head code is "0". Other codes go to ApiRequests.handleErrorCode with
 * no event posted.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetOrderConfirmInfoVO;

import com.google.gson.Gson;
import cz.msebera.android.httpclient.Header;
import org.greenrobot.eventbus.EventBus;

final class OrderConfirmInfoHandler extends TextHttpResponseHandler {
    final Context context;

    OrderConfirmInfoHandler(Context context) {
        this.context = context;
    }

    /**
     * Handles network errors and non-2xx statuses alike. The status, body and throwable are
     * ignored; loading is dismissed and a fixed retry toast appears.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        AppUtil.hideLoading();
        AppUtil.showToast(context, "网络不给力,请稍后重试...");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        AppUtil.hideLoading();
        LogUtils.log("GetOrderConfirmInfo", "GetOrderConfirmInfo", responseString.toString());
        GetOrderConfirmInfoVO vo = new Gson().fromJson(responseString.toString(), GetOrderConfirmInfoVO.class);
        if (vo.getHead().getCode().equals("0")) {
            EventBus.getDefault().post(vo.getBody());
        } else {
            ApiRequests.handleErrorCode(context, vo.getHead().getCode(), vo.getHead().getDescription());
        }
    }
}
