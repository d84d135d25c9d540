/*
 * Ties a WebView's load progress to the hosting CoolWebViewActivity's refresh spinner and to the
 * app-wide loading indicator.
 */
package com.galvevio.cool.view;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.galvevio.cool.util.AppUtil;

class CoolWebChromeClient extends WebChromeClient {

    final CoolWebViewActivity activity;
    CoolWebChromeClient(CoolWebViewActivity activity){
        this.activity = activity;
    }
    public void onProgressChanged(WebView view, int progress) {

        // At 100 the spinner and AppUtil loading indicator are both turned off; any lower value
        // turns the spinner on only if it is not already refreshing.
        if(progress == 100) {
            activity.swipeRefreshLayout.setRefreshing(false);
            AppUtil.hideLoading();
        }
        else {
            if(!activity.swipeRefreshLayout.isRefreshing()) {
                activity.swipeRefreshLayout.setRefreshing(true);
            }
        }
        super.onProgressChanged(view, progress);
    }
}
