/*
 * Turns the making-up-goods response into GetMakingUpGoodsVO. On head code "0" it posts just the
 * body on the default EventBus; otherwise it hands the code and description to
 * ApiRequests.handleErrorCode. A failed request dismisses loading and shows a toast.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetMakingUpGoodsVO;

import com.google.gson.Gson;
import cz.msebera.android.httpclient.Header;
import org.greenrobot.eventbus.EventBus;

final class MakingUpGoodsHandler extends TextHttpResponseHandler {

    final Context context;

    MakingUpGoodsHandler(Context context) {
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
        LogUtils.log("GetMakingUpGoods", "GetMakingUpGoods", responseString.toString());
        GetMakingUpGoodsVO vo = new Gson().fromJson(responseString.toString(), GetMakingUpGoodsVO.class);
        // Only the exact string "0" counts as success. The posted body reaches subscribers of its
        // type, and on any other code no event is posted at all.
        if (vo.getHead().getCode().equals("0")) {
            EventBus.getDefault().post(vo.getBody());
        } else {
            ApiRequests.handleErrorCode(context, vo.getHead().getCode(), vo.getHead().getDescription());
        }
    }
}
