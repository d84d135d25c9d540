/*
 * Parses an order-list response into GetMyOrderListVO. On head code "0" it posts the body on the
 * default EventBus; other codes reach ApiRequests.handleErrorCode. HTTP or network failures
 * dismiss loading and show a fixed retry toast.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetMyOrderListVO;

import com.google.gson.Gson;
import cz.msebera.android.httpclient.Header;
import org.greenrobot.eventbus.EventBus;

final class MyOrderListHandler extends TextHttpResponseHandler {
    final Context context;

    MyOrderListHandler(Context context) {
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
        LogUtils.log("GetMyOrderList", "GetMyOrderList", responseString.toString());
        GetMyOrderListVO vo = new Gson().fromJson(responseString.toString(), GetMyOrderListVO.class);
        // Subscribers receive the body alone, never the head, so a failed request produces no
        // event for them; only handleErrorCode reacts.
        if (vo.getHead().getCode().equals("0")) {
            EventBus.getDefault().post(vo.getBody());
        } else {
            ApiRequests.handleErrorCode(context, vo.getHead().getCode(), vo.getHead().getDescription());
        }
    }
}
