// Stand-in for the WeChat SDK factory (com.tencent.mm.sdk.openapi.WXAPIFactory). The handle it
// gives says WeChat is installed and takes every request, logging what was shared.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {

    private static final String TAG = "WXAPI(stub)";

    /**
     * Unlike WeChat's SDK, the handle checks nothing on the device: it reports WeChat present and
     * supported, and sendReq only logs.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public void registerApp(String id) {
                Log.i(TAG, "registerApp " + id);
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return true;
            }

            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                Log.i(TAG, "sendReq scene=" + req.scene + " transaction=" + req.transaction
                        + " title=" + req.message.title + " description=" + req.message.description
                        + " url=" + req.message.mediaObject.webpageUrl);
                return true;
            }
        };
    }
}
