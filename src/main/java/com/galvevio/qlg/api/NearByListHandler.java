/*
 * Parses the nearby-list response into GetNearByListVO and posts the body on the default EventBus
 * when the head code is "0". Any other code is passed to ApiRequests.handleErrorCode. Request
 * failures dismiss loading and show a retry toast.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetNearByListVO;

import com.google.gson.Gson;
import cz.msebera.android.httpclient.Header;
import org.greenrobot.eventbus.EventBus;

final class NearByListHandler extends TextHttpResponseHandler {

    final Context context;

    NearByListHandler(Context context) {
        this.context = context;
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        AppUtil.hideLoading();
        AppUtil.showToast(context, "网络不给力,请稍后重试...");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        // Called before parsing so the indicator is hidden even if the body is not valid JSON and
        // Gson throws.
        AppUtil.hideLoading();
        LogUtils.log("GetNearByList", "GetNearByList", responseString.toString());
        GetNearByListVO vo = new Gson().fromJson(responseString.toString(), GetNearByListVO.class);
        if (vo.getHead().getCode().equals("0")) {
            EventBus.getDefault().post(vo.getBody());
        } else {
            ApiRequests.handleErrorCode(context, vo.getHead().getCode(), vo.getHead().getDescription());
        }
    }
}
