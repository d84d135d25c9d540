/*
 * Hides the loading indicator on either outcome. A success is parsed into GetAgentLocate1VO and
 * posted whole, with no check of any code, so subscribers judge the result. A failed request shows
 * a toast and posts VisibleEvent(true).
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.event.VisibleEvent;
import com.galvevio.qlg.vo.GetAgentLocate1VO;

import org.greenrobot.eventbus.EventBus;

import cz.msebera.android.httpclient.Header;

final class GetAgentLocate1Handler extends TextHttpResponseHandler {
    final Context context;
    GetAgentLocate1Handler(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        AppUtil.hideLoading();
        AppUtil.showToast(context, "网络不给力,请稍后重试...");
        // Gives subscribers a signal on failure, since no GetAgentLocate1VO is posted in that
        // case.
        EventBus.getDefault().post(new VisibleEvent(true));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        AppUtil.hideLoading();
        LogUtils.log("GetAgentLocate","GetAgentLocate",responseString.toString());
        GetAgentLocate1VO getAgentLocate1VO = new Gson().fromJson(responseString.toString(), GetAgentLocate1VO.class);
        EventBus.getDefault().post(getAgentLocate1VO);
    }
}
