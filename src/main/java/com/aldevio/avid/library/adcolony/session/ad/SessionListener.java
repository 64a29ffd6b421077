package com.aldevio.avid.library.adcolony.session.ad;

/**
 * if ad session lifecycle changed
 */
public interface SessionListener {
    /**
     * Each callback receives the session whose lifecycle state changed.
     */
    void onSessionAttached(ViewTracker adSession);

    void onSessionDetached(ViewTracker adSession);

    void onSessionReset(ViewTracker adSession);
}
