// Stand-in for the QQ SDK app token that Tencent.getQQToken() hands to the share classes.
package com.tencent.tauth;

public class QQToken {

    public final String appId;

    QQToken(String appId) {
        this.appId = appId;
    }
}
