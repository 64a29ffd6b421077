/*
 * Video session that inherits all behavior from VideoSessionBase and only fixes its identity: the
 * VIDEO session implementation and the VIDEO creative type, whose toString gives "video".
 */
package com.aldevio.avid.library.adcolony.session.ad;

import android.content.Context;

import com.aldevio.avid.library.adcolony.session.AdSessionConfiguration;

public class NativeVideoSession extends VideoSessionBase {

    public NativeVideoSession(Context context, String adSessionId, AdSessionConfiguration adSessionConfiguration) {
        super(context, adSessionId, adSessionConfiguration);
    }

    @Override
    public SessionImplementation getImplementation() {
        return SessionImplementation.VIDEO;
    }

    @Override
    public CreativeType getCreativeType() {
        return CreativeType.VIDEO;
    }
}
