/*
 * Parses the hot-search-word-list response into GetHotSearchWordListVO and, when the head code is
 * "0", posts only the body on the default EventBus. Other codes go to ApiRequests.handleErrorCode
 * and nothing is posted, so subscribers never see a failed result.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetHotSearchWordListVO;

import com.google.gson.Gson;
import cz.msebera.android.httpclient.Header;
import org.greenrobot.eventbus.EventBus;

final class HotSearchWordListHandler extends TextHttpResponseHandler {
    final Context context;

    HotSearchWordListHandler(Context context) {
        this.context = context;
    }


    /**
     * Called for network errors and non-2xx statuses. It ignores the status and body, dismisses
     * loading and shows a fixed retry toast.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        AppUtil.hideLoading();
        AppUtil.showToast(context, "网络不给力,请稍后重试...");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        AppUtil.hideLoading();
        LogUtils.log("GetHotSearchWordList", "GetHotSearchWordList", responseString.toString());
        GetHotSearchWordListVO vo = new Gson().fromJson(responseString.toString(), GetHotSearchWordListVO.class);
        if (vo.getHead().getCode().equals("0")) {
            EventBus.getDefault().post(vo.getBody());
        } else {
            ApiRequests.handleErrorCode(context, vo.getHead().getCode(), vo.getHead().getDescription());
        }
    }
}
