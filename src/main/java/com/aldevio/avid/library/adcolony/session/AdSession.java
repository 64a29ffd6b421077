package com.aldevio.avid.library.adcolony.session;

/**
 * The caller's handle of an ad session, known by its id; the caller ends it.
 */
public interface AdSession {
    String getSessionId();

    void finishSession();
}
