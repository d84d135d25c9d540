package com.galvevio.cool.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class CoolWebViewClient extends WebViewClient {

    final CoolWebViewActivity activi;
    CoolWebViewClient(CoolWebViewActivity activity){
        activi = activity;
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

}
