package com.galvevio.cool.view;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.galvevio.cool.util.AppUtil;

class CoolWebChromeClient extends WebChromeClient {

    final CoolWebViewActivity activi;
    CoolWebChromeClient(CoolWebViewActivity activity){
        activi = activity;
    }
    public void onProgressChanged(WebView view, int progress) {

        if(progress == 100) {
            activi.swipeRefreshLayout.setRefreshing(false);
            AppUtil.hideLoading();
        }
        else {
            if(!activi.swipeRefreshLayout.isRefreshing()) {
                activi.swipeRefreshLayout.setRefreshing(true);
            }
        }
        super.onProgressChanged(view, progress);
    }
}
