package com.aldevio.avid.library.adcolony.session.ad.adapter;

/**
 * What a session offers of its web view's adapter.
 */
public interface WebViewAdapterApi {
    void activate();
}
