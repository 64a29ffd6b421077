package com.aldevio.avid.library.adcolony.webview;

import android.webkit.WebView;

/**
 * Holds the web view a session talks to and whether the session script is in it. A newly set web
 * view has no script.
 */
public class WebViewReference {
    private WebView webView;
    private boolean scriptInjected;

    public WebViewReference(WebView webView) {
        set(webView);
    }

    public WebView get() {
        return webView;
    }

    public void set(WebView webView) {
        this.webView = webView;
        scriptInjected = false;
    }

    /**
     * Runs the javascript in the web view; without a web view nothing runs.
     */
    public void evaluate(String js) {
        if (webView != null) {
            webView.evaluateJavascript(js, null);
        }
    }

    /**
     * Without a web view there is nothing to inject into, so this answers true then.
     */
    public boolean hasScript() {
        return webView == null || scriptInjected;
    }

    public void injectScript(String script) {
        evaluate(script);
        scriptInjected = true;
    }
}
