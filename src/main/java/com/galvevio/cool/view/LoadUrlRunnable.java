/*
 * When run, loads the activity's current url into its webView, reading both at that moment.
 */
package com.galvevio.cool.view;

class LoadUrlRunnable implements Runnable {
    final CoolWebViewActivity activity;

    LoadUrlRunnable(CoolWebViewActivity activity) {
        this.activity=activity;
    }

    public void run() {
        activity.webView.loadUrl(activity.url);
    }
}
