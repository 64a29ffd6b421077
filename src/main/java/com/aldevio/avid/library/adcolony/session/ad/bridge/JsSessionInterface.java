/*
 * Exposed to page JavaScript through addJavascriptInterface. When the page reads the session
 * context as JSON, the attached SessionCallback is closed on the handler's thread and then
 * detached.
 */
package com.aldevio.avid.library.adcolony.session.ad.bridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.aldevio.avid.library.adcolony.session.ad.AdSessionContext;

/**
 * JavaScript interface that exposes the ad session context to a web view.
 */
public class JsSessionInterface {

    private SessionCallback session;
    private final AdSessionContext context;
    /**
     * Bound to the Looper of the thread that builds this object, so posted tasks run there and not
     * on the thread JavaScript calls in on.
     */
    private final Handler handler = new Handler();

    public JsSessionInterface(AdSessionContext context) {
        this.context = context;
    }

    public SessionCallback getSession() {
        return session;
    }

    public void setSession(SessionCallback session) {
        this.session = session;
    }

    @JavascriptInterface
    public String getAvidAdSessionContext() {
        handler.post(new ClearSessionTask());
        return context.toJson().toString();
    }


    public interface SessionCallback {
        void onClosed();
    }

    public static final String INTERFACE_NAME = "avid";


    class ClearSessionTask implements Runnable {

        @Override
        public void run() {
            // Clearing the field makes the callback fire at most once, even if the page reads the
            // context many times.
            if (session != null) {
                session.onClosed();
                session = null;
            }
        }
    }
}
