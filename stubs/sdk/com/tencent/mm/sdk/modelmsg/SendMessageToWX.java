// Stand-in for the WeChat SDK send request (com.tencent.mm.sdk.modelmsg.SendMessageToWX.Req).
package com.tencent.mm.sdk.modelmsg;

public class SendMessageToWX {

    public static class Req {

        public String transaction;
        public WXMediaMessage message;
        /** 0 chat, 1 Moments, as the app sets it. */
        public int scene;
    }
}
