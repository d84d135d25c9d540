/*
 * Handles the reply to a goods deletion: the loading indicator is hidden on either outcome, a
 * failure is otherwise silent, and a parsed reply is routed by its head code.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.qlg.vo.GetDeleteGoodsVO;

import org.greenrobot.eventbus.EventBus;

import cz.msebera.android.httpclient.Header;

final class DeleteGoodsHandler extends TextHttpResponseHandler {

    final Context context;

    DeleteGoodsHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

        AppUtil.hideLoading();

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {

        AppUtil.hideLoading();
        // LogUtils is written fully qualified because this file does not import it.
        com.galvevio.cool.util.LogUtils.log("GetDeleteGoods", "GetDeleteGoods", responseString.toString());
        GetDeleteGoodsVO getDeleteGoodsVO = new Gson().fromJson(responseString.toString(), GetDeleteGoodsVO.class);
        if (getDeleteGoodsVO.getHead().getCode().equals("0")) {
            // On code "0" the head, not a body, is posted, so subscribers listen for the head
            // type; other codes go to ApiRequests.handleErrorCode and nothing is posted.
            EventBus.getDefault().post(getDeleteGoodsVO.getHead());
        } else {
            ApiRequests.handleErrorCode(context, getDeleteGoodsVO.getHead().getCode(), getDeleteGoodsVO.getHead().getDescription());
        }

    }

}
