/*
 * Parses the shopping-history response into GetShoppingHistoryVO and posts only the body on the
 * default EventBus when the head code is "0". Other codes go to ApiRequests.handleErrorCode and
 * nothing is posted. Request failures dismiss loading and show a retry toast.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetShoppingHistoryVO;

import com.google.gson.Gson;
import cz.msebera.android.httpclient.Header;
import org.greenrobot.eventbus.EventBus;

final class ShoppingHistoryHandler extends TextHttpResponseHandler {
    final Context context;

    ShoppingHistoryHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        AppUtil.hideLoading();
        AppUtil.showToast(context, "网络不给力,请稍后重试...");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        // Dismissed before parsing so a malformed body that makes Gson throw cannot leave the
        // indicator on screen.
        AppUtil.hideLoading();
        LogUtils.log("GetShoppingHistory", "GetShoppingHistory", responseString.toString());
        GetShoppingHistoryVO vo = new Gson().fromJson(responseString.toString(), GetShoppingHistoryVO.class);
        if (vo.getHead().getCode().equals("0")) {
            EventBus.getDefault().post(vo.getBody());
        } else {
            ApiRequests.handleErrorCode(context, vo.getHead().getCode(), vo.getHead().getDescription());
        }
    }
}
