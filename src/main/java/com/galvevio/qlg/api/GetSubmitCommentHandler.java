/*
 * Hides the loading indicator on either outcome and toasts on a failed request. A success is
 * parsed into GetSubmitCommentVO; its head is posted only for code "0", otherwise its code and
 * description go to ApiRequests.handleErrorCode.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetSubmitCommentVO;

import org.greenrobot.eventbus.EventBus;

import cz.msebera.android.httpclient.Header;

final class GetSubmitCommentHandler extends TextHttpResponseHandler {
    final Context context;
    GetSubmitCommentHandler(Context context) {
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
        LogUtils.log("GetSubmitComment", "GetSubmitComment", responseString.toString());
        GetSubmitCommentVO getSubmitCommentVO = new Gson().fromJson(responseString.toString(), GetSubmitCommentVO.class);
        if (getSubmitCommentVO.getHead().getCode().equals("0")) {
            // The head alone is posted, so subscribers learn that the call succeeded but get no
            // body data.
            EventBus.getDefault().post(getSubmitCommentVO.getHead());
        } else {
            ApiRequests.handleErrorCode(context,getSubmitCommentVO.getHead().getCode(),getSubmitCommentVO.getHead().getDescription());
        }

    }
}
