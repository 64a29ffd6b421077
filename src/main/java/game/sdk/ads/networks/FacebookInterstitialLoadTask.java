/*
 * Starts a load of the owner's Facebook interstitial when run; if the owner holds no interstitial,
 * the run does nothing.
 */
package game.sdk.ads.networks;

import game.sdk.util.log.Logger;

/**
 * Loads the owner's interstitial, when there is one.
 */
class FacebookInterstitialLoadTask implements Runnable {
    final FacebookAdManager owner;

    FacebookInterstitialLoadTask(FacebookAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The null check keeps a run before any interstitial exists from throwing.
        if (owner.interstitialAd != null) {
            Logger.debug(owner.className, "loadFacebookInterstitial");
            owner.interstitialAd.loadAd();
        }
    }
}
