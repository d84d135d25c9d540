package com.galvevio.cool.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.HttpEntity;

/**
 * Posts the JSON requests of ApiRequests to the shop server; paths are relative to BASE_URL.
 */
public class HttpUtils {

    private static final String BASE_URL = "https://shop.example:9001/customerInterface";

    private static AsyncHttpClient client = new AsyncHttpClient();

    public static void post(Context context, String relPath, HttpEntity entity, TextHttpResponseHandler handler) {
        client.post(context, BASE_URL + relPath, entity, "application/json", handler);
    }
}
