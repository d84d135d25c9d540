package com.galvevio.cool.view;

class LoadUrlRunnable implements Runnable {
    final CoolWebViewActivity activi;

    LoadUrlRunnable(CoolWebViewActivity activit) {
        activi=activit;
    }

    public void run() {
        activi.webView.loadUrl(activi.url);
    }
}
