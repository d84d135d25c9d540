/*
 * WebView client for CoolWebViewActivity that keeps every link the page opens inside the same
 * WebView.
 */
package com.galvevio.cool.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class CoolWebViewClient extends WebViewClient {

    final CoolWebViewActivity activity;
    CoolWebViewClient(CoolWebViewActivity activity){
        this.activity = activity;
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the URL itself instead of handing it on.
        return false;
    }

}
