/*
 * Parses an order-list response into GetMyOrderList3VO and posts only its body on the default
 * EventBus when the head code is "0". Any other code goes to ApiRequests.handleErrorCode with
 * nothing posted. A failed request dismisses loading and shows a toast.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetMyOrderList3VO;

import com.google.gson.Gson;
import cz.msebera.android.httpclient.Header;
import org.greenrobot.eventbus.EventBus;

final class MyOrderList3Handler extends TextHttpResponseHandler {
    final Context context;

    MyOrderList3Handler(Context context) {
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
        // Shares its tag with the other two order-list handlers; only the logged body tells these
        // entries apart.
        LogUtils.log("GetMyOrderList", "GetMyOrderList", responseString.toString());
        GetMyOrderList3VO vo = new Gson().fromJson(responseString.toString(), GetMyOrderList3VO.class);
        if (vo.getHead().getCode().equals("0")) {
            EventBus.getDefault().post(vo.getBody());
        } else {
            ApiRequests.handleErrorCode(context, vo.getHead().getCode(), vo.getHead().getDescription());
        }
    }
}
