/*
 * Gives each ad session its own WebView, built on the application context, and a WebViewAdapter
 * that wraps it. Starting the session runs the parent's start, then the inherited prepareSession,
 * then activates the adapter, so the adapter only becomes active after preparation.
 */
package com.aldevio.avid.library.adcolony.session.ad;

import android.content.Context;
import android.support.annotation.VisibleForTesting;
import android.view.View;
import android.webkit.WebView;

import com.aldevio.avid.library.adcolony.session.AdSessionConfiguration;
import com.aldevio.avid.library.adcolony.session.ad.adapter.WebViewAdapter;
import com.aldevio.avid.library.adcolony.session.ad.adapter.WebViewAdapterApi;

abstract public class AbstractWebSession extends ViewTracker<View> {

    private final WebView webView;
    private WebViewAdapter adapter;


    public AbstractWebSession(Context context, String adSessionId, AdSessionConfiguration adSessionConfiguration) {
        super(context, adSessionId, adSessionConfiguration);
        webView = new WebView(context.getApplicationContext());
        adapter = new WebViewAdapter(webView);
    }

    /**
     * active webview of session
     *
     * @return webview
     */
    @Override
    public WebView getWebView() {
        return webView;
    }

    public WebViewAdapterApi getAdapter() {
        return adapter;
    }

    /**
     * starts ad session
     */
    @Override
    public void start() {
        super.start();

        prepareSession();
        adapter.activate();
    }

    /**
     * Replaces the adapter; start() activates whichever adapter is set when it runs, so a test
     * must call this before start.
     */
    @VisibleForTesting
    void setAdapter(WebViewAdapter adapter) {
        this.adapter = adapter;
    }
}
