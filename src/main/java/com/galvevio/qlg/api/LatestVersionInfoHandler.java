/*
 * Handles the latest version reply; it holds no Context, so it cannot show messages and has no
 * error path.
 */
package com.galvevio.qlg.api;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetLatestVersionInfoVO;

import org.greenrobot.eventbus.EventBus;

import cz.msebera.android.httpclient.Header;

final class LatestVersionInfoHandler extends TextHttpResponseHandler {


    LatestVersionInfoHandler() {
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

        // Failure only hides the indicator.
        AppUtil.hideLoading();

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {

        AppUtil.hideLoading();
        LogUtils.log("GetLatestVersionInfo", "GetLatestVersionInfo", responseString.toString());
        GetLatestVersionInfoVO getLatestVersionInfoVO = new Gson().fromJson(responseString.toString(), GetLatestVersionInfoVO.class);
        // The body is posted only when the head code equals "100005"; every other code, including
        // "0", is dropped without any event or message.
        if (getLatestVersionInfoVO.getHead().getCode().equals("100005")) {
            EventBus.getDefault().post(getLatestVersionInfoVO.getBody());
        }

    }

}
