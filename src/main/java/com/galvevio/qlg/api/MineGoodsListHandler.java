/*
 * Handles the mine-goods list reply: the loading indicator is hidden on either outcome, a failure
 * is otherwise silent, and a reply is parsed with Gson and routed by head code.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetMineGoodsListVO;

import org.greenrobot.eventbus.EventBus;

import cz.msebera.android.httpclient.Header;

final class MineGoodsListHandler extends TextHttpResponseHandler {

    final Context context;

    MineGoodsListHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

        AppUtil.hideLoading();

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {

        AppUtil.hideLoading();
        LogUtils.log("GetMineGoodsList", "GetMineGoodsList", responseString.toString());
        GetMineGoodsListVO getMineGoodsListVO = new Gson().fromJson(responseString.toString(), GetMineGoodsListVO.class);
        // Code "0" posts the body on EventBus; other codes go to ApiRequests.handleErrorCode.
        // Since those paths post nothing, subscribers keep whatever list they last received.
        if (getMineGoodsListVO.getHead().getCode().equals("0")) {
            EventBus.getDefault().post(getMineGoodsListVO.getBody());
        } else {
            ApiRequests.handleErrorCode(context, getMineGoodsListVO.getHead().getCode(), getMineGoodsListVO.getHead().getDescription());
        }

    }

}
