/*
 * Handles the rating reply: the loading indicator is hidden on either outcome, a failure is
 * otherwise silent, and a reply is parsed with Gson into a rating VO.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetRatingVO;

import org.greenrobot.eventbus.EventBus;

import cz.msebera.android.httpclient.Header;

final class RatingHandler extends TextHttpResponseHandler {

    final Context context;

    RatingHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

        AppUtil.hideLoading();


    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {

        AppUtil.hideLoading();

        LogUtils.log("GetRating", "GetRating", responseString.toString());
        GetRatingVO getRatingVO = new Gson().fromJson(responseString.toString(), GetRatingVO.class);
        // The head is posted before its code is checked, so subscribers get it on success and
        // error alike and must read its code themselves.
        EventBus.getDefault().post(getRatingVO.getHead());

        // A non-zero code also goes to ApiRequests.handleErrorCode, after the event.
        if (!getRatingVO.getHead().getCode().equals("0")) {
            ApiRequests.handleErrorCode(context, getRatingVO.getHead().getCode(), getRatingVO.getHead().getDescription());
        }

    }

}
