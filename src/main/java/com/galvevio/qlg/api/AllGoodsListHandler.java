/*
 * Turns the reply to the all-goods list request into an EventBus event: both callbacks hide the
 * shared loading indicator first, and a successful reply is parsed with Gson and routed by its
 * head code.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetAllGoodsListVO;

import org.greenrobot.eventbus.EventBus;

import cz.msebera.android.httpclient.Header;

final class AllGoodsListHandler extends TextHttpResponseHandler {

    final Context context;

    AllGoodsListHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

        // A network failure only hides the indicator; no event is posted and nothing is shown.
        AppUtil.hideLoading();

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {

        AppUtil.hideLoading();

        LogUtils.log("GetAllGoodsList", "GetAllGoodsList", responseString.toString());
        // A body that is not valid JSON makes Gson throw here, so neither branch below runs.
        GetAllGoodsListVO getAllGoodsListVO = new Gson().fromJson(responseString.toString(), GetAllGoodsListVO.class);
        // Code "0" is the only success value; the body is posted, so subscribers match on its
        // type, and any other code goes to ApiRequests with the server's description.
        if (getAllGoodsListVO.getHead().getCode().equals("0")) {
            EventBus.getDefault().post(getAllGoodsListVO.getBody());
        } else {
            ApiRequests.handleErrorCode(context, getAllGoodsListVO.getHead().getCode(), getAllGoodsListVO.getHead().getDescription());
        }

    }

}
