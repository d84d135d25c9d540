/*
 * Parses the to-pay response into GetToPayVO and posts its body on the default EventBus when the
 * head code is "0". Other codes go to ApiRequests.handleErrorCode with no event. Failures dismiss
 * loading and show a retry toast.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetToPayVO;

import com.google.gson.Gson;
import cz.msebera.android.httpclient.Header;
import org.greenrobot.eventbus.EventBus;

final class ToPayHandler extends TextHttpResponseHandler {
    final Context context;

    ToPayHandler(Context context) {
        this.context = context;
    }


    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        AppUtil.hideLoading();
        AppUtil.showToast(context, "网络不给力,请稍后重试...");
    }

    @Override
    public void onSuccess(int i, Header[] headers, String s) {
        AppUtil.hideLoading();
        LogUtils.log("GetToPay", "GetToPay", s.toString());
        GetToPayVO vo = new Gson().fromJson(s.toString(), GetToPayVO.class);
        // Only the exact string "0" leads to a post; any other code leaves subscribers without an
        // event.
        if (vo.getHead().getCode().equals("0")) {
            EventBus.getDefault().post(vo.getBody());
        } else {
            ApiRequests.handleErrorCode(context, vo.getHead().getCode(), vo.getHead().getDescription());
        }
    }
}
