/*
 * Records the Facebook banner's outcome in the static FacebookAdManager.bannerLoaded flag, which
 * is shared by every listener and manager instance. It then passes the outcome to the owner's
 * AdProvider banner callbacks for the log and analytics, and sends the matching event to the
 * engine.
 */
package game.sdk.ads.networks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Callbacks of the Facebook banner: they keep FacebookAdManager.bannerLoaded, report to the
 * owner's banner callbacks and tell the engine.
 */
class FacebookBannerListener implements AdListener {
    final FacebookAdManager owner;

    FacebookBannerListener(FacebookAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The flag is set first, so the banner already counts as loaded when the owner and the
        // engine hear of it.
        FacebookAdManager.bannerLoaded = true;
        owner.onBannerLoaded(owner.networkName);
        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdReceive", owner.networkName);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        FacebookAdManager.bannerLoaded = false;
        owner.onBannerLoadFailed(owner.networkName);
        // Only the engine receives the SDK's error code; the owner's callback gets just the
        // network name.
        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdLoadFail", owner.networkName, error.getErrorCode());
    }
}
