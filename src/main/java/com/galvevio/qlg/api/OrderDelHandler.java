/*
 * Parses an order-delete response into OrderChangeVO, the type CancelOrderHandler and
 * OrderFinishHandler also parse. It posts the head on the default EventBus whatever its code, then
 * reports non-"0" codes to ApiRequests.handleErrorCode.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.OrderChangeVO;

import com.google.gson.Gson;
import cz.msebera.android.httpclient.Header;
import org.greenrobot.eventbus.EventBus;

final class OrderDelHandler extends TextHttpResponseHandler {
    final Context context;

    OrderDelHandler(Context context) {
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
        LogUtils.log("GetOrderDel", "GetOrderDel", responseString.toString());
        OrderChangeVO vo = new Gson().fromJson(responseString.toString(), OrderChangeVO.class);
        // Subscribers get the head on success and failure alike and must read its code; the error
        // handling below runs only after they have been notified.
        EventBus.getDefault().post(vo.getHead());
        if (!vo.getHead().getCode().equals("0")) {
            ApiRequests.handleErrorCode(context, vo.getHead().getCode(), vo.getHead().getDescription());
        }
    }
}
