/*
 * Parses a collection-cancel response into GetCollectionCancelVO and posts its head on the default
 * EventBus whatever the code. It then sends any code other than "0" to
 * ApiRequests.handleErrorCode. Network or HTTP failures only dismiss loading and show a retry
 * toast.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetCollectionCancelVO;

import com.google.gson.Gson;
import cz.msebera.android.httpclient.Header;
import org.greenrobot.eventbus.EventBus;

final class CollectionCancelHandler extends TextHttpResponseHandler {
    /**
     * Touched only by the failure toast and handleErrorCode; a success with code "0" never uses
     * it.
     */
    final Context context;

    CollectionCancelHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        AppUtil.hideLoading();
        AppUtil.showToast(context, "网络不给力,请稍后重试...");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        // Dismissed before parsing so a parse exception cannot leave the indicator showing.
        AppUtil.hideLoading();
        LogUtils.log("GetCollectionCancel", "GetCollectionCancel", responseString.toString());
        GetCollectionCancelVO vo = new Gson().fromJson(responseString.toString(), GetCollectionCancelVO.class);
        EventBus.getDefault().post(vo.getHead());
        if (!vo.getHead().getCode().equals("0")) {
            ApiRequests.handleErrorCode(context, vo.getHead().getCode(), vo.getHead().getDescription());
        }
    }
}
