/*
 * Handles the text response of a cancel-order request. A 2xx body is parsed into an OrderChangeVO
 * and its head is posted on the default EventBus. A failed request only dismisses loading and
 * shows a fixed retry toast.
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

final class CancelOrderHandler extends TextHttpResponseHandler {
    /**
     * Used only for the failure toast and as the argument to ApiRequests.handleErrorCode.
     */
    final Context context;

    CancelOrderHandler(Context context) {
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
        LogUtils.log("GetCancelOrder", "GetCancelOrder", responseString.toString());
        OrderChangeVO vo = new Gson().fromJson(responseString.toString(), OrderChangeVO.class);
        // The head is posted whatever its code, so subscribers also receive failures and must
        // check the code themselves. Any code other than "0" then goes to handleErrorCode, after
        // subscribers have seen it.
        EventBus.getDefault().post(vo.getHead());
        if (!vo.getHead().getCode().equals("0")) {
            ApiRequests.handleErrorCode(context, vo.getHead().getCode(), vo.getHead().getDescription());
        }
    }
}
