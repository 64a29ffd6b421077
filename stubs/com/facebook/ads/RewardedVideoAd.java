package com.facebook.ads;

import android.content.Context;
import android.os.SystemClock;

/**
 * Stand-in for the Facebook Audience Network SDK's rewarded video. It loads by the rule in
 * Placement, and a loaded video is invalidated an hour after its load. show() on a loaded, valid
 * video tells the listener it was completed (the reward) and closed.
 */
public class RewardedVideoAd implements Ad {
    static final long VALID_MILLIS = 60 * 60 * 1000;

    private final Placement placement;
    private long loadedAt;

    public RewardedVideoAd(Context context, String placementId) {
        placement = new Placement(this, placementId);
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        placement.listener = listener;
    }

    @Override
    public void loadAd() {
        loadedAt = SystemClock.uptimeMillis();
        placement.load();
    }

    public boolean isAdLoaded() {
        return placement.loaded;
    }

    public boolean isAdInvalidated() {
        return placement.loaded && SystemClock.uptimeMillis() - loadedAt > VALID_MILLIS;
    }

    public void show() {
        RewardedVideoAdListener listener = (RewardedVideoAdListener) placement.listener;
        if (!isAdInvalidated() && placement.show()) {
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoClosed();
        }
    }

    @Override
    public void destroy() {
        placement.destroy();
    }
}
