/*
 * Parses the pay-money response into GetPayMoneyVO and posts the entire object, head and body, on
 * the default EventBus whatever the code. It then sends non-"0" codes to
 * ApiRequests.handleErrorCode. Failures dismiss loading and toast.
 */
package com.galvevio.qlg.api;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.vo.GetPayMoneyVO;

import com.google.gson.Gson;
import cz.msebera.android.httpclient.Header;
import org.greenrobot.eventbus.EventBus;

final class PayMoneyHandler extends TextHttpResponseHandler {
    final Context context;

    PayMoneyHandler(Context context) {
        this.context = context;
    }


    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        AppUtil.hideLoading();
        AppUtil.showToast(context, "网络不给力,请稍后重试...");
    }

    @Override
    public void onSuccess(int i, Header[] headers, String s) {
        AppUtil.hideLoading();
        LogUtils.log("GetPayMoney", "GetPayMoney", s.toString());
        GetPayMoneyVO vo = new Gson().fromJson(s.toString(), GetPayMoneyVO.class);
        // Subscribers of GetPayMoneyVO receive every parsed response, failures included, and must
        // check getHead().getCode() themselves.
        EventBus.getDefault().post(vo);
        if (!vo.getHead().getCode().equals("0")) {
            ApiRequests.handleErrorCode(context, vo.getHead().getCode(), vo.getHead().getDescription());
        }
    }
}
