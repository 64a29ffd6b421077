/*
 * Display session that uses the inherited WebView and adapter and reports itself as the
 * managed-display implementation with the display creative type. It adds no state or behavior of
 * its own.
 */
package com.aldevio.avid.library.adcolony.session.ad;

import android.content.Context;

import com.aldevio.avid.library.adcolony.session.AdSessionConfiguration;

public class NativeDisplaySession extends AbstractWebSession {

    public NativeDisplaySession(Context context, String adSessionId, AdSessionConfiguration adSessionConfiguration){
        super(context, adSessionId, adSessionConfiguration);
    }

    @Override
    public SessionImplementation getImplementation() {
        return SessionImplementation.MANAGED_DISPLAY;
    }

    @Override
    public CreativeType getCreativeType() {
        return CreativeType.DISPLAY;
    }
}
