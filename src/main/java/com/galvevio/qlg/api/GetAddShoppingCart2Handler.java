/*
 * Handles the HTTP response parsed as GetAddShoppingCart2VO, whose JSON holds a head with a code
 * and a description. Both outcomes hide the loading indicator; a failed request only shows a
 * toast. On success the head is posted whatever its code, so subscribers must check the code
 * themselves.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetAddShoppingCart2VO;

import org.greenrobot.eventbus.EventBus;

import cz.msebera.android.httpclient.Header;

final class GetAddShoppingCart2Handler extends TextHttpResponseHandler {
    /**
     * Used only for the failure toast and for handleErrorCode.
     */
    final Context context;
    GetAddShoppingCart2Handler(Context context) {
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
        LogUtils.log("GetAddShoppingCart", "GetAddShoppingCart", responseString.toString());
        GetAddShoppingCart2VO getAddShoppingCart2VO = new Gson().fromJson(responseString.toString(), GetAddShoppingCart2VO.class);
        EventBus.getDefault().post(getAddShoppingCart2VO.getHead());
        // Runs after the post, so subscribers already hold the failed head when handleErrorCode
        // acts on it.
        if (!getAddShoppingCart2VO.getHead().getCode().equals("0")) {
            ApiRequests.handleErrorCode(context,getAddShoppingCart2VO.getHead().getCode(),getAddShoppingCart2VO.getHead().getDescription());
        }

    }
}
