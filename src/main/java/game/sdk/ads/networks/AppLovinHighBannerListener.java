/*
 * Receives AppLovin results for the owner's second banner, reported to native code as
 * "Applovin_High". Success sets highLoaded. Failure retries through loadHighBanner() with its own
 * highFailCount, checked against the same maxFailCount as the regular banner.
 */
package game.sdk.ads.networks;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import org.cocos2dx.lib.Cocos2dxHelper;

import game.analytics.tracking.EventTracker;
import game.sdk.util.log.Logger;

class AppLovinHighBannerListener implements AppLovinAdLoadListener {
    final AppLovinBannerManager owner;

    AppLovinHighBannerListener(AppLovinBannerManager owner) {
        this.owner = owner;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        Logger.debug(owner.logTag, "AppLovin2 BannerAd received ");
        EventTracker.logEvent("Applovin_BannerAd_OnAdReceived", null);
        owner.highLoaded = true;
        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdReceive", "Applovin_High");
    }

    @Override
    public void failedToReceiveAd(int errorCode) {

        // Unlike the regular banner listener, no owner failure callback runs here. The failure
        // event is logged only when a retry is made.
        if (owner.highFailCount > owner.maxFailCount) {
            Logger.error("测试", "banen2 appLovin 超过最大失败次数了");
        } else {
            Logger.error(owner.logTag, "FailloadAppLovinBanner2: " + errorCode);
            Cocos2dxHelper.sendCustomEventToCpp("onBannerAdLoadFail", "Applovin_High", errorCode);

            EventTracker.logEvent("Applovin_BannerAd_OnAdFailedToLoad", String.valueOf(errorCode));

            owner.loadHighBanner();
            owner.highFailCount++;
        }
    }


}
