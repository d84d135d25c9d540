/*
 * Parses an order-finish response into OrderChangeVO and posts its head on the default EventBus
 * regardless of outcome. A code other than "0" is then passed to ApiRequests.handleErrorCode. A
 * failed request dismisses loading and shows a retry toast.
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

final class OrderFinishHandler extends TextHttpResponseHandler {
    final Context context;

    OrderFinishHandler(Context context) {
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
        LogUtils.log("GetOrderFinish", "GetOrderFinish", responseString.toString());
        OrderChangeVO vo = new Gson().fromJson(responseString.toString(), OrderChangeVO.class);
        // Posted before the code test, so a code like "3" is seen first by subscribers and only
        // then by handleErrorCode.
        EventBus.getDefault().post(vo.getHead());
        if (!vo.getHead().getCode().equals("0")) {
            ApiRequests.handleErrorCode(context, vo.getHead().getCode(), vo.getHead().getDescription());
        }
    }
}
