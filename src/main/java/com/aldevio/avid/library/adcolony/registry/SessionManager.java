/*
 * Registers ad sessions and their view trackers under one session id, becomes each tracker's
 * listener, and relays tracker callbacks to an optional registry listener. onTrackersChanged fires
 * after an add that leaves exactly one session or an end that leaves none. onActiveChanged fires
 * when the active counter reaches one or falls to zero.
 */
package com.aldevio.avid.library.adcolony.registry;

import android.view.View;

import com.aldevio.avid.library.adcolony.session.AdSession;
import com.aldevio.avid.library.adcolony.session.ad.ViewTracker;

import java.util.Collection;
import java.util.HashMap;

/**
 * Implements the tracker-side SessionListener from session.ad, not the registry interface of the
 * same name that the listener field holds.
 */
public class SessionManager implements com.aldevio.avid.library.adcolony.session.ad.SessionListener
{
    private static SessionManager instance;
    /**
     * Not clamped: each active or inactive callback moves it by one, and hasActiveSessions only
     * tests whether it is above zero.
     */
    private int activeCount;
    private SessionListener listener;
    private final HashMap<String, AdSession> sessionsById;
    private final HashMap<String, ViewTracker> trackersById;
    
    static {
        SessionManager.instance = new SessionManager();
    }
    
    public SessionManager() {
        this.trackersById = new HashMap<String, ViewTracker>();
        this.sessionsById = new HashMap<String, AdSession>();
        this.activeCount = 0;
    }
    
    public static SessionManager getInstance() {
        return SessionManager.instance;
    }
    
    public void addSession(final AdSession adSession, final ViewTracker tracker) {
        // Both maps share the id key, so adding a session whose id already exists replaces both
        // entries, while the old tracker keeps this manager as its listener.
        this.sessionsById.put(adSession.getSessionId(), adSession);
        this.trackersById.put(adSession.getSessionId(), tracker);
        tracker.setListener(this);
        if (this.sessionsById.size() == 1 && this.listener != null) {
            this.listener.onTrackersChanged(this);
        }
    }
    
    public AdSession getSession(final String sessionId) {
        return this.sessionsById.get(sessionId);
    }
    
    public Collection<AdSession> getSessions() {
        return this.sessionsById.values();
    }
    
    public ViewTracker getTracker(final String sessionId) {
        return this.trackersById.get(sessionId);
    }
    
    public Collection<ViewTracker> getTrackers() {
        return this.trackersById.values();
    }
    
    public boolean hasActiveSessions() {
        return this.activeCount > 0;
    }
    
    public boolean hasNoSessions() {
        return this.sessionsById.isEmpty();
    }
    
    public ViewTracker findTrackerForView(final View view) {
        for (final ViewTracker tracker : this.getTrackers()) {
            // Returns the first tracker that claims the view; HashMap iteration order is
            // unspecified, so when several match, which one is returned is not fixed.
            if (tracker.isTrackingView(view)) {
                return tracker;
            }
        }
        return null;
    }
    
    public SessionListener getListener() {
        return this.listener;
    }
    
    @Override
    public void onSessionEnded(final ViewTracker tracker) {
        this.trackersById.remove(tracker.getSessionId());
        this.sessionsById.remove(tracker.getSessionId());
        tracker.setListener(null);
        if (this.sessionsById.size() == 0 && this.listener != null) {
            this.listener.onTrackersChanged(this);
        }
    }
    
    @Override
    public void onSessionInactive(final ViewTracker tracker) {
        --this.activeCount;
        // Only the step down to exactly zero notifies; going from 2 to 1 to 0 fires once, at 0.
        if (this.activeCount == 0 && this.listener != null) {
            this.listener.onActiveChanged(this);
        }
    }
    
    /**
     * Fires onActiveChanged only when the count reaches exactly 1. For example, activations taking
     * it from 0 to 1 to 2 notify once.
     */
    @Override
    public void onSessionActive(final ViewTracker tracker) {
        ++this.activeCount;
        if (this.activeCount == 1 && this.listener != null) {
            this.listener.onActiveChanged(this);
        }
    }
    
    public void setListener(final SessionListener listener) {
        this.listener = listener;
    }
}
