// Stand-in for the QQ SDK entry point (com.tencent.tauth.Tencent).
package com.tencent.tauth;

import android.content.Context;

public class Tencent {

    private final QQToken token;

    private Tencent(String appId) {
        this.token = new QQToken(appId);
    }

    /**
     * Unlike the QQ SDK, ignores the context and keeps only appId.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public QQToken getQQToken() {
        return token;
    }
}
