/*
 * Handles the community list reply: both callbacks hide the loading indicator, a network failure
 * also toasts a retry message, and a reply is parsed with Gson into its VO.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetCommunityListVO;

import org.greenrobot.eventbus.EventBus;

import cz.msebera.android.httpclient.Header;

final class CommunityListHandler extends TextHttpResponseHandler {

    final Context context;

    CommunityListHandler(Context context) {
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

        LogUtils.log("GetCommunityList", "GetCommunityList", responseString.toString());
        GetCommunityListVO getCommunityListVO = new Gson().fromJson(responseString.toString(), GetCommunityListVO.class);
        // Head code "0" posts the body on EventBus for subscribers of its type; any other code is
        // passed with its description to ApiRequests.handleErrorCode and nothing is posted.
        if (getCommunityListVO.getHead().getCode().equals("0")) {
            EventBus.getDefault().post(getCommunityListVO.getBody());
        } else {
            ApiRequests.handleErrorCode(context, getCommunityListVO.getHead().getCode(), getCommunityListVO.getHead().getDescription());
        }

    }

}
