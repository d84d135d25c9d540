/*
 * Parses the my-coupons response into GetMyCouponsVO and posts the body on the default EventBus
 * only when the head code is "0". Other codes go to ApiRequests.handleErrorCode, and request
 * failures show a retry toast after dismissing loading.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetMyCouponsVO;

import com.google.gson.Gson;
import cz.msebera.android.httpclient.Header;
import org.greenrobot.eventbus.EventBus;

final class MyCouponsHandler extends TextHttpResponseHandler {
    final Context context;

    MyCouponsHandler(Context context) {
        this.context = context;
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        AppUtil.hideLoading();
        AppUtil.showToast(context, "网络不给力,请稍后重试...");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        // Runs before the JSON is parsed, so the loading indicator is cleared even when the body
        // cannot be deserialized.
        AppUtil.hideLoading();
        LogUtils.log("GetMyCoupons", "GetMyCoupons", responseString.toString());
        GetMyCouponsVO vo = new Gson().fromJson(responseString.toString(), GetMyCouponsVO.class);
        if (vo.getHead().getCode().equals("0")) {
            EventBus.getDefault().post(vo.getBody());
        } else {
            ApiRequests.handleErrorCode(context, vo.getHead().getCode(), vo.getHead().getDescription());
        }
    }
}
