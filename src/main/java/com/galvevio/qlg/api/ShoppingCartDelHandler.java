/*
 * Handles the reply to a shopping cart deletion: a network failure hides the loading indicator and
 * toasts a retry message, and a reply is parsed with Gson.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetShoppingCartDelVO;

import org.greenrobot.eventbus.EventBus;

import cz.msebera.android.httpclient.Header;

final class ShoppingCartDelHandler extends TextHttpResponseHandler {

    final Context context;

    ShoppingCartDelHandler(Context context) {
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

        LogUtils.log("GetShoppingCartDel", "GetShoppingCartDel", responseString.toString());
        GetShoppingCartDelVO getShoppingCartDelVO = new Gson().fromJson(responseString.toString(), GetShoppingCartDelVO.class);
        // The head is posted whatever its code, so subscribers see failures as well and must test
        // the code before treating the deletion as done.
        EventBus.getDefault().post(getShoppingCartDelVO.getHead());

        // Error codes are then also passed to ApiRequests.handleErrorCode.
        if (!getShoppingCartDelVO.getHead().getCode().equals("0")) {
            ApiRequests.handleErrorCode(context, getShoppingCartDelVO.getHead().getCode(), getShoppingCartDelVO.getHead().getDescription());
        }

    }

}
