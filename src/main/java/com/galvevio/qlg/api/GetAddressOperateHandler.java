/*
 * Hides the loading indicator, toasts on a failed request, and parses a successful response into
 * GetAddressOperateVO. The head is posted only for code "0", so subscribers such as
 * AddAddressActivity see only success; other codes go solely to ApiRequests.handleErrorCode with
 * their description.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetAddressOperateVO;

import org.greenrobot.eventbus.EventBus;

import cz.msebera.android.httpclient.Header;

final class GetAddressOperateHandler extends TextHttpResponseHandler {
    final Context context;
    GetAddressOperateHandler(Context context) {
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
        LogUtils.log("GetAddressOperate", "GetAddressOperate", responseString.toString());
        GetAddressOperateVO getAddressOperateVO = new Gson().fromJson(responseString.toString(), GetAddressOperateVO.class);
        // The comparison is exact, so any code other than the string "0" counts as an error.
        if (getAddressOperateVO.getHead().getCode().equals("0")) {
            EventBus.getDefault().post(getAddressOperateVO.getHead());
        } else {
            ApiRequests.handleErrorCode(context,getAddressOperateVO.getHead().getCode(),getAddressOperateVO.getHead().getDescription());
        }

    }
}
