package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetShoppingCartListVO;

import cz.msebera.android.httpclient.Header;
import org.greenrobot.eventbus.EventBus;

/**
 * Posts only the body, and only when the code is "0".
 */
final class ShoppingCartListCallback extends TextHttpResponseHandler {

    final Context context;

    ShoppingCartListCallback(Context context) {
        this.context = context;
    }

    /**
     * On network or HTTP failure it hides loading and shows a retry toast; nothing is posted.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        AppUtil.hideLoading();
        AppUtil.showToast(context, "网络不给力,请稍后重试...");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        AppUtil.hideLoading();
        LogUtils.log("GetShoppingCartList", "GetShoppingCartList", responseString.toString());
        GetShoppingCartListVO getShoppingCartListVO = new Gson().fromJson(responseString.toString(), GetShoppingCartListVO.class);
        // Code "0" means success; any other code goes to ApiRequests.handleErrorCode.
        if (getShoppingCartListVO.getHead().getCode().equals("0")) {
            EventBus.getDefault().post(getShoppingCartListVO.getBody());
        } else {
            ApiRequests.handleErrorCode(context, getShoppingCartListVO.getHead().getCode(), getShoppingCartListVO.getHead().getDescription());
        }
    }
}
