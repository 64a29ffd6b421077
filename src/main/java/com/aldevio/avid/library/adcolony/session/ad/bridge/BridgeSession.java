/*
 * Drives the JavaScript side of an ad session in one WebView held through a WebViewReference.
 * startSession starts injection, and so does setWebView when AdSessionUtils reports the library
 * enabled. Injection sends, in order, the session context, the start event if onStarted already
 * ran, and any queued data events, then notifies the ReadyListener. Only sendEventWithData queues
 * while nothing is injected; sendMessage and sendEvent are evaluated at once.
 */
package com.aldevio.avid.library.adcolony.session.ad.bridge;

import android.text.TextUtils;
import android.webkit.WebView;

import com.aldevio.avid.library.adcolony.AdSessionUtils;
import com.aldevio.avid.library.adcolony.scripts.ScriptBuilder;
import com.aldevio.avid.library.adcolony.session.ad.AdSessionContext;
import com.aldevio.avid.library.adcolony.webview.WebViewReference;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Handles session javascript engine
 */
public class BridgeSession {

    private final AdSessionContext context;
    private WebViewReference webViewHolder;
    private final ArrayList<SessionMessage> pendingMessages = new ArrayList<SessionMessage>();

    private boolean injected;
    private boolean started;
    private ReadyListener listener;

    public BridgeSession(AdSessionContext context) {
        this.context = context;
        webViewHolder = new WebViewReference(null);
    }

    public boolean isInjected() {
        return injected;
    }

    public void setListener(ReadyListener listener) {
        this.listener = listener;
    }

    public void startSession(){
        injectAndStart();
    }

    /**
     * sets web view to session, starts the communication
     * @param webView web view to communicate with
     */
    public void setWebView(WebView webView) {
        // The same view again does nothing, so repeated calls do not reinject; a new view, null
        // included, clears the injected flag first.
        if (webViewHolder.get() != webView) {
            webViewHolder.set(webView);
            injected = false;

            if (AdSessionUtils.isEnabled()) {
                injectAndStart();
            }
        }
    }

    /**
     * removes web view from session and stops communication
     */
    public void clearWebView() {
        setWebView(null);
    }

    /**
     * sends a message to the javascript from WebView
     *
     * @param data to pass to script
     */
    public void evaluateJavascript(String data) {
        webViewHolder.evaluate(data);
    }

    /**
     * The start event needs both this call and injection, and whichever comes second sends it.
     * started is never reset, so a later injection into a new web view sends the start event
     * again.
     */
    public void onStarted() {
        started = true;
        sendStartEventIfReady();
    }

    /**
     * Send the message to JavaScript
     */
    public void sendMessage(String message) {
        evaluateJavascript(ScriptBuilder.buildMessage(message));
    }

    public void sendEvent(String event) {
        evaluateJavascript(ScriptBuilder.buildEvent(event));
    }

    public void sendEventWithData(String event, JSONObject data) {
        // Before injection, events are kept with their data and replayed in arrival order by
        // flushPendingMessages.
        if (isInjected()) {
            sendEventInternal(event, data);
        } else {
            pendingMessages.add(new SessionMessage(TYPE_EVENT, event, data));
        }
    }

    private void injectAndStart() {
        // Runs only when the holder reports no script, so a second call for the same view does
        // nothing.
        if (!webViewHolder.hasScript()) {
            injected = true;
            String script = AdSessionUtils.getInjectionScript();
            webViewHolder.injectScript(script);

            // The context is evaluated before the start event and the queued events.
            sendSessionContext();
            sendStartEventIfReady();
            flushPendingMessages();

            notifyListener();
        }
    }

    private void sendStartEventIfReady() {
        if (isInjected() && started) {
            evaluateJavascript(ScriptBuilder.buildStartEvent());
        }
    }

    private void sendEventInternal(String event, JSONObject data) {
        // Null data gives a null string, which TextUtils.isEmpty treats as empty, so it goes out
        // as an event without data; an empty JSONObject serializes to "{}" and goes out with data.
        String message = (data != null) ? data.toString() : null;
        if (!TextUtils.isEmpty(message)) {
            evaluateJavascript(ScriptBuilder.buildEventWithData(event, message));
        } else {
            evaluateJavascript(ScriptBuilder.buildEventWithoutData(event));
        }
    }

    private void sendSessionContext() {
        String contextData = context.getJsonContext().toString();
        String data = ScriptBuilder.buildSessionContext(contextData);
        evaluateJavascript(data);
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onSessionReady();
        }
    }

    private void flushPendingMessages() {
        for (SessionMessage message : pendingMessages) {
            sendEventInternal(message.getEventName(), message.getData());
        }
        // Cleared after the replay so each queued event is sent once.
        pendingMessages.clear();
    }


    public interface ReadyListener {
        void onSessionReady();
    }


    public static final int TYPE_EVENT = 1;
}
