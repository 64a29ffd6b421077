package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network SDK's interstitial. It loads by the rule in
 * Placement; show() on a loaded ad tells the listener it was displayed and, the stand-in having
 * no screen of its own, dismissed.
 */
public class InterstitialAd implements Ad {
    private final Placement placement;

    public InterstitialAd(Context context, String placementId) {
        placement = new Placement(this, placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        placement.listener = listener;
    }

    @Override
    public void loadAd() {
        placement.load();
    }

    public void show() {
        InterstitialAdListener listener = (InterstitialAdListener) placement.listener;
        if (placement.show()) {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        }
    }

    @Override
    public void destroy() {
        placement.destroy();
    }
}
