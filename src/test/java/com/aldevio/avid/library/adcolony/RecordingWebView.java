package com.aldevio.avid.library.adcolony;

import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * A web view that keeps every script it is asked to run, in order.
 */
public class RecordingWebView extends WebView {
    public final List<String> scripts = new ArrayList<String>();

    public RecordingWebView(Context context) {
        super(context);
    }

    @Override
    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        scripts.add(script);
    }
}
