package game.sdk.ads.networks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import org.cocos2dx.lib.Cocos2dxHelper;

import game.sdk.util.log.Logger;

/**
 * Callbacks of the Facebook interstitial: they keep the owner's interstitialLoaded flag and tell
 * the engine. A shown interstitial is used up, so it is not loaded any more.
 */
class FacebookInterstitialListener implements InterstitialAdListener {
    final FacebookAdManager owner;

    FacebookInterstitialListener(FacebookAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Logger.debug(owner.className, "Facebook interstitial loaded");
        owner.interstitialLoaded = true;
        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive", owner.networkName);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Logger.error(owner.className, "Facebook interstitial failed: " + error.getErrorMessage());
        owner.interstitialLoaded = false;
        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", owner.networkName, error.getErrorCode());
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        owner.interstitialLoaded = false;
        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdShow", owner.networkName);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClose", owner.networkName);
    }
}
