/*
 * Receives SessionManager notices when its active count or session set changes.
 */
package com.aldevio.avid.library.adcolony.registry;

public interface SessionListener
{
    void onActiveChanged(final SessionManager manager);
    
    void onTrackersChanged(final SessionManager manager);
}
