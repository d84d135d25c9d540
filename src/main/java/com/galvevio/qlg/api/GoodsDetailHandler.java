/*
 * Handles the goods detail reply: both callbacks hide the loading indicator, a failure is
 * otherwise silent, and a reply is parsed with Gson into a detail VO.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetGoodsDetailVO;

import org.greenrobot.eventbus.EventBus;

import cz.msebera.android.httpclient.Header;

final class GoodsDetailHandler extends TextHttpResponseHandler {

    final Context context;

    GoodsDetailHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

        AppUtil.hideLoading();

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {

        AppUtil.hideLoading();

        LogUtils.log("GetGoodsDetail", "GetGoodsDetail", responseString.toString());
        GetGoodsDetailVO getGoodsDetailVO = new Gson().fromJson(responseString.toString(), GetGoodsDetailVO.class);
        // Code "0" posts the body on EventBus, so subscribers receive it by its type; other codes
        // go to ApiRequests.handleErrorCode with the description and nothing is posted.
        if (getGoodsDetailVO.getHead().getCode().equals("0")) {
            EventBus.getDefault().post(getGoodsDetailVO.getBody());
        } else {
            ApiRequests.handleErrorCode(context, getGoodsDetailVO.getHead().getCode(), getGoodsDetailVO.getHead().getDescription());
        }

    }

}
