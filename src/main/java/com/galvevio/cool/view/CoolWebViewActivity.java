/*
 * onCreate sets the content layout before fbc looks up the views, then links the WebView to the
 * refresh layout so pulls stop while the page is scrolled down. It attaches both WebView clients
 * and leaves the first load to a runnable posted on the refresh layout.
 */
package com.galvevio.cool.view;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;

import com.galvevio.qlg.R;

/**
 * 网页：标题和地址由 extras 的 "title"、"url" 给出，下拉刷新重新加载。
 */
public class CoolWebViewActivity extends CoolBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    CoolSwipeRefreshLayout swipeRefreshLayout;
    WebView webView;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.cool_activity_webview);
        setmTopTitle(getIntent().getStringExtra("title"));
        // getStringExtra gives null when the intent carries no "url".
        url = getIntent().getStringExtra("url");

        swipeRefreshLayout = fbc(R.id.cool_webview_swipe);
        webView = fbc(R.id.cool_webview);
        swipeRefreshLayout.setViewGroup(webView);
        swipeRefreshLayout.setOnRefreshListener(this);
        webView.setWebViewClient(new CoolWebViewClient(this));
        webView.setWebChromeClient(new CoolWebChromeClient(this));
        // 布局完成后再加载
        swipeRefreshLayout.post(new LoadUrlRunnable(this));
    }

    @Override
    public void onRefresh() {
        // reload fetches the page now shown, which can differ from url after the user follows
        // links.
        webView.reload();
    }

    @Override
    protected void onClickLeft(View v) {
        super.onClickLeft(v);
        // The screen closes only after the base class has handled the left button.
        finish();
    }
}
