/*
 * Parses the order-confirm response into GetOrderConfirmVO. On head code "0" it posts the body on
 * the default EventBus. On any other code it posts the head and then calls
 * ApiRequests.handleErrorCode. Transport failures only dismiss loading and toast.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetOrderConfirmVO;

import com.google.gson.Gson;
import cz.msebera.android.httpclient.Header;
import org.greenrobot.eventbus.EventBus;

final class OrderConfirmHandler extends TextHttpResponseHandler {
    final Context context;

    OrderConfirmHandler(Context context) {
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
        LogUtils.log("GetOrderConfirm", "GetOrderConfirm", responseString.toString());
        GetOrderConfirmVO vo = new Gson().fromJson(responseString.toString(), GetOrderConfirmVO.class);
        if (vo.getHead().getCode().equals("0")) {
            EventBus.getDefault().post(vo.getBody());
        } else {
            // Failures post the head, so subscribers of the head type learn of them, which the
            // body-only success path would not tell them. It is posted before handleErrorCode
            // runs.
            EventBus.getDefault().post(vo.getHead());
            ApiRequests.handleErrorCode(context, vo.getHead().getCode(), vo.getHead().getDescription());
        }
    }
}
