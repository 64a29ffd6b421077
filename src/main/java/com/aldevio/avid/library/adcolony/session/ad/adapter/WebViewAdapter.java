package com.aldevio.avid.library.adcolony.session.ad.adapter;

import android.webkit.WebView;

/**
 * Readies a session's web view for its page: activate() turns javascript on, which the session
 * script and the page's "avid" interface need.
 */
public class WebViewAdapter implements WebViewAdapterApi {
    private final WebView webView;

    public WebViewAdapter(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void activate() {
        webView.getSettings().setJavaScriptEnabled(true);
    }
}
