package com.aldevio.avid.library.adcolony.session.ad;

import android.content.Context;

import com.aldevio.avid.library.adcolony.session.AdSessionConfiguration;

/**
 * Base of the video sessions: a web session whose subclasses name the video implementation.
 */
public abstract class VideoSessionBase extends AbstractWebSession {

    public VideoSessionBase(Context context, String adSessionId, AdSessionConfiguration adSessionConfiguration) {
        super(context, adSessionId, adSessionConfiguration);
    }
}
