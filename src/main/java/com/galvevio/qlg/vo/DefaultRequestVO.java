package com.galvevio.qlg.vo;

import android.content.Context;

import com.galvevio.cool.util.SpUtils;
import com.google.gson.Gson;

/**
 * Envelope of every JSON request: {"head":{"token":...},"body":...}.
 * The token is the one stored at login ("" when logged out); the body is whatever setBody got
 * (a request VO, an empty TitleVO, or a list).
 */
public class DefaultRequestVO<T> {
    private HeadEntity head;
    private T body;

    public DefaultRequestVO(Context context) {
        head = new HeadEntity();
        head.token = SpUtils.getString(context, "token");
    }

    public void setBody(T body) {
        this.body = body;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    private static class HeadEntity {
        private String token;
    }
}
