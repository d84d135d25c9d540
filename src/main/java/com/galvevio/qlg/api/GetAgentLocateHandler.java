/*
 * Hides the loading indicator on either outcome and toasts on a failed request. A success is
 * parsed into GetAgentLocateVO and posted whole, without checking a code, so subscribers decide
 * what counts as an error.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetAgentLocateVO;

import org.greenrobot.eventbus.EventBus;

import cz.msebera.android.httpclient.Header;

final class GetAgentLocateHandler extends TextHttpResponseHandler {
    final Context context;
    GetAgentLocateHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // A failure here posts no event at all, so subscribers learn of it only through the toast.
        AppUtil.hideLoading();
        AppUtil.showToast(context, "网络不给力,请稍后重试...");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        AppUtil.hideLoading();
        LogUtils.log("GetAgentLocate","GetAgentLocate",responseString.toString());
        GetAgentLocateVO getAgentLocateVO = new Gson().fromJson(responseString.toString(), GetAgentLocateVO.class);
        EventBus.getDefault().post(getAgentLocateVO);
    }
}
