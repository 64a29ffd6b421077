package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Part of the Facebook Audience Network SDK stand-in: an ad's placement, its listener and whether
 * it is loaded. The rule of the stand-in: a placement id of Facebook's form, digits "_" digits,
 * loads; any other fails with error 1001. The outcome reaches the listener on the main thread, as
 * the SDK's does; a destroyed ad reports nothing.
 */
final class Placement {
    static final int UNKNOWN_PLACEMENT = 1001;

    final Ad ad;
    final String id;
    AdListener listener;
    boolean loaded = false;

    Placement(Ad ad, String id) {
        this.ad = ad;
        this.id = id;
    }

    void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                loaded = id != null && id.matches("\\d+_\\d+");
                if (loaded) {
                    listener.onAdLoaded(ad);
                } else {
                    listener.onError(ad, new AdError(UNKNOWN_PLACEMENT, "unknown placement " + id));
                }
            }
        });
    }

    /**
     * Uses up the loaded ad: whether there was one to show.
     */
    boolean show() {
        boolean shown = loaded && listener != null;
        loaded = false;
        return shown;
    }

    void destroy() {
        listener = null;
        loaded = false;
    }
}
