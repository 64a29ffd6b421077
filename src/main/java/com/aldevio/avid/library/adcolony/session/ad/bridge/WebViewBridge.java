/*
 * Links a WebView to a BridgeSession in two steps. Setting a view installs a fresh
 * JsSessionInterface on it, and only when the page reads the session context does onClosed hand
 * the view to the session, which may then inject its script. Changing or clearing the view first
 * detaches the session and disconnects the old interface.
 */
package com.aldevio.avid.library.adcolony.session.ad.bridge;

import android.support.annotation.VisibleForTesting;
import android.webkit.WebView;

import com.aldevio.avid.library.adcolony.session.ad.AdSessionContext;
import com.aldevio.avid.library.adcolony.webview.WebViewReference;

/**
 * Bridge between web view and native session
 */
public class WebViewBridge implements JsSessionInterface.SessionCallback {

    private final BridgeSession session;
    private final WebViewReference webViewHolder = new WebViewReference(null);
    private final AdSessionContext context;

    private JsSessionInterface jsInterface;

    public WebViewBridge(AdSessionContext context, BridgeSession session) {
        this.context = context;
        this.session = session;
    }

    /**
     * links web view with session
     *
     * @param webView web view
     */
    public void setWebView(WebView webView) {
        if (webViewHolder.get() != webView) {
            session.setWebView(null);

            // Disconnecting the old interface stops a late context read from the previous page
            // from handing a view to the session.
            releaseJsInterface();

            webViewHolder.set(webView);

            if (webView != null) {
                jsInterface = new JsSessionInterface(context);
                jsInterface.setSession(this);

                webView.addJavascriptInterface(jsInterface, JsSessionInterface.INTERFACE_NAME);
            }
        }
    }

    /**
     * unlink web view from session
     * disables communication
     */
    public void detachWebView() {
        setWebView(null);
    }

    private void releaseJsInterface() {
        if (jsInterface != null) {
            jsInterface.setSession(null);
            jsInterface = null;
        }
    }

    @Override
    public void onClosed() {
        // Passes the view held now, which after a swap is the newest one.
        session.setWebView(webViewHolder.get());
    }

    @VisibleForTesting
    JsSessionInterface getJsInterface() {
        return jsInterface;
    }
}
