/*
 * Handles the collection list reply: a network failure hides the loading indicator and toasts a
 * retry message, while a reply is parsed with Gson and its body posted on EventBus when the head
 * code is "0".
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetCollectionListVO;

import org.greenrobot.eventbus.EventBus;

import cz.msebera.android.httpclient.Header;

final class CollectionListHandler extends TextHttpResponseHandler {

    final Context context;

    CollectionListHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

        AppUtil.hideLoading();

        // The toast tells the user the network is poor and to retry later.
        AppUtil.showToast(context, "网络不给力,请稍后重试...");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {

        AppUtil.hideLoading();

        LogUtils.log("GetCollectionList", "GetCollectionList", responseString.toString());
        GetCollectionListVO getCollectionListVO = new Gson().fromJson(responseString.toString(), GetCollectionListVO.class);
        if (getCollectionListVO.getHead().getCode().equals("0")) {
            EventBus.getDefault().post(getCollectionListVO.getBody());
        } else {
            // Non-zero codes go to ApiRequests.handleErrorCode with the server's code and
            // description, and no event is posted.
            ApiRequests.handleErrorCode(context, getCollectionListVO.getHead().getCode(), getCollectionListVO.getHead().getDescription());
        }

    }

}
