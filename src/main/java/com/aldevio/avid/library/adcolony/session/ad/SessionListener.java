/*
 * Callbacks that receive the affected ViewTracker when a session ends, goes inactive or becomes
 * active.
 */
package com.aldevio.avid.library.adcolony.session.ad;

/**
 * if ad session lifecycle changed
 */
public interface SessionListener {
    void onSessionEnded(ViewTracker adSession);

    void onSessionInactive(ViewTracker adSession);

    void onSessionActive(ViewTracker adSession);
}
