package com.galvevio.cool.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * Posts the JSON requests of ApiRequests to the shop server; paths are relative to BASE_URL.
 */
public class HttpUtils {

    private static final String BASE_URL = "https://shop.example:9001/customerInterface";

    /**
     * The requests run at once on the client's threads, so each gets a context of its own over the client's shared one:
     * a request that read the connection from the shared context could find another request's, already released.
     */
    private static AsyncHttpClient client = new AsyncHttpClient() {
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient httpClient, HttpContext httpContext, HttpUriRequest uriRequest,
                                                       String contentType, ResponseHandlerInterface responseHandler, Context context) {
            return super.newAsyncHttpRequest(httpClient, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
        }
    };

    public static void post(Context context, String relPath, HttpEntity entity, TextHttpResponseHandler handler) {
        client.post(context, BASE_URL + relPath, entity, "application/json", handler);
    }
}
