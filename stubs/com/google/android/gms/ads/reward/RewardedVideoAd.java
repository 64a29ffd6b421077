package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the Google Mobile Ads SDK's rewarded video ad. The rule of the stand-in: an ad
 * unit id of the form "ca-app-pub-" digits "/" digits loads; any other fails with error 3, no
 * fill. The outcome reaches the listener set at that time, on the main thread, as the SDK's does.
 * show() on a loaded ad tells the listener it was completed (the reward) and closed. The last
 * load's ad unit id and request are kept in adUnitId and request, for reading.
 */
public class RewardedVideoAd {
    static final int NO_FILL = 3;

    public String adUnitId;
    public AdRequest request;
    private RewardedVideoAdListener listener;
    private boolean loaded = false;

    public void loadAd(final String adUnitId, AdRequest request) {
        this.adUnitId = adUnitId;
        this.request = request;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = adUnitId.matches("ca-app-pub-\\d+/\\d+");
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.onRewardedVideoAdLoaded();
                } else {
                    listener.onRewardedVideoAdFailedToLoad(NO_FILL);
                }
            }
        });
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded && listener != null) {
            loaded = false;
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoAdClosed();
        }
    }
}
