/*
 * Parses an order-list response into GetMyOrderList2VO. On head code "0" it posts the body on the
 * default EventBus; otherwise ApiRequests.handleErrorCode gets the code and description. Transport
 * failures only dismiss loading and toast.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetMyOrderList2VO;

import com.google.gson.Gson;
import cz.msebera.android.httpclient.Header;
import org.greenrobot.eventbus.EventBus;

final class MyOrderList2Handler extends TextHttpResponseHandler {
    final Context context;

    MyOrderList2Handler(Context context) {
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
        // Uses the same "GetMyOrderList" tag as MyOrderListHandler and MyOrderList3Handler, so log
        // lines from the three cannot be told apart by tag.
        LogUtils.log("GetMyOrderList", "GetMyOrderList", responseString.toString());
        GetMyOrderList2VO vo = new Gson().fromJson(responseString.toString(), GetMyOrderList2VO.class);
        if (vo.getHead().getCode().equals("0")) {
            EventBus.getDefault().post(vo.getBody());
        } else {
            ApiRequests.handleErrorCode(context, vo.getHead().getCode(), vo.getHead().getDescription());
        }
    }
}
