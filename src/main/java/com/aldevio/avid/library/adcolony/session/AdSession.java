package com.aldevio.avid.library.adcolony.session;

/**
 * The caller's handle of an ad session, known by its id.
 */
public interface AdSession {
    String getSessionId();
}
