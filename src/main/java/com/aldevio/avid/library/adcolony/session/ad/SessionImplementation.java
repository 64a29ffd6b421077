package com.aldevio.avid.library.adcolony.session.ad;

/**
 * How a session's ad is implemented.
 */
public enum SessionImplementation {
    MANAGED_DISPLAY,
    VIDEO
}
