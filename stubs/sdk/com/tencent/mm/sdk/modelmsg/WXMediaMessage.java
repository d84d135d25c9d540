// Stand-in for the WeChat SDK message (com.tencent.mm.sdk.modelmsg.WXMediaMessage).
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

public class WXMediaMessage {

    public final WXWebpageObject mediaObject;
    public String title;
    public String description;
    public Bitmap thumb;

    public WXMediaMessage(WXWebpageObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /**
     * Unlike WeChat's SDK, keeps the Bitmap itself instead of compressed thumbData bytes.
     */
    public void setThumbImage(Bitmap thumb) {
        this.thumb = thumb;
    }
}
