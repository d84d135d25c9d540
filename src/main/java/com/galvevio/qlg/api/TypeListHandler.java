/*
 * Handles the type list reply: the loading indicator is hidden on either outcome, a failure is
 * otherwise silent, and a reply is parsed with Gson and routed by head code.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetTypeListVO;

import org.greenrobot.eventbus.EventBus;

import cz.msebera.android.httpclient.Header;

final class TypeListHandler extends TextHttpResponseHandler {

    final Context context;

    TypeListHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

        AppUtil.hideLoading();

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {

        AppUtil.hideLoading();
        LogUtils.log("GetTypeList", "GetTypeList", responseString.toString());
        GetTypeListVO getTypeListVO = new Gson().fromJson(responseString.toString(), GetTypeListVO.class);
        // Code "0" posts the body on EventBus; any other code only toasts the server's description
        // instead of using the shared ApiRequests error handling.
        if (getTypeListVO.getHead().getCode().equals("0")) {
            EventBus.getDefault().post(getTypeListVO.getBody());
        } else {
            AppUtil.showToast(context, getTypeListVO.getHead().getDescription());
        }

    }

}
