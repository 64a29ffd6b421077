package com.aldevio.avid.library.adcolony.session.ad;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.aldevio.avid.library.adcolony.session.AdSession;
import com.aldevio.avid.library.adcolony.session.AdSessionConfiguration;
import com.aldevio.avid.library.adcolony.session.ad.bridge.BridgeSession;
import com.aldevio.avid.library.adcolony.session.ad.bridge.WebViewBridge;

/**
 * An ad session over the views of type T that show its ad. It owns the session's context, the
 * bridge session that talks to its web view, and the bridge through which the page in that web
 * view reads its context.
 */
public abstract class ViewTracker<T extends View> implements AdSession {
    private final String adSessionId;
    private final AdSessionContext sessionContext;
    private final BridgeSession bridgeSession;
    private final WebViewBridge webViewBridge;
    private SessionListener listener;
    // Set by start(), which tells the listener that the session became active.
    private boolean started;

    public ViewTracker(Context context, String adSessionId, AdSessionConfiguration adSessionConfiguration) {
        this.adSessionId = adSessionId;
        sessionContext = new AdSessionContext(context, this);
        bridgeSession = new BridgeSession(sessionContext);
        webViewBridge = new WebViewBridge(sessionContext, bridgeSession);
    }

    public abstract SessionImplementation getImplementation();

    public abstract CreativeType getCreativeType();

    public abstract WebView getWebView();

    @Override
    public String getSessionId() {
        return adSessionId;
    }

    public BridgeSession getBridgeSession() {
        return bridgeSession;
    }

    public void setListener(SessionListener listener) {
        this.listener = listener;
    }

    public boolean isTrackingView(View view) {
        return view != null && view == getWebView();
    }

    /**
     * Marks the session started and tells the listener it became active.
     */
    public void start() {
        started = true;
        bridgeSession.onStarted();
        if (listener != null) {
            listener.onSessionActive(this);
        }
    }

    /**
     * Ends the session: the listener hears that it is no longer active (when it had started) and
     * that it left, and its web view is unlinked from the page bridge.
     */
    @Override
    public void finishSession() {
        if (listener != null) {
            if (started) {
                listener.onSessionInactive(this);
            }
            listener.onSessionEnded(this);
        }
        webViewBridge.detachWebView();
    }

    /**
     * Links the web view with the page bridge, then hands it to the bridge session, which injects
     * the session script.
     */
    public void prepareSession() {
        WebView webView = getWebView();
        webViewBridge.setWebView(webView);
        bridgeSession.setWebView(webView);
    }
}
