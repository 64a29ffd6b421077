/*
 * Receives AppLovin results for the owner's regular banner. On success it notifies the owner, logs
 * an analytics event tagged with owner.requestTime, sets loaded and tells the Cocos2d-x native
 * side. On failure it notifies the owner and logs the error code, then retries through
 * owner.loadBanner() while failCount stays within maxFailCount.
 */
package game.sdk.ads.networks;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import org.cocos2dx.lib.Cocos2dxHelper;

import game.analytics.tracking.EventTracker;
import game.sdk.util.log.Logger;

class AppLovinBannerLoadListener implements AppLovinAdLoadListener {
    final AppLovinBannerManager owner;

    AppLovinBannerLoadListener(AppLovinBannerManager owner) {
        this.owner = owner;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        owner.onBannerLoaded(owner.networkName);
        Logger.debug(owner.logTag, "AppLovin BannerAd received ");

        EventTracker.logEvent("Applovin_BannerAd_OnAdReceived", "_requestTime_" + owner.requestTime);
        owner.loaded = true;
        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdReceive", owner.networkName);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        owner.onBannerLoadFailed(owner.networkName);

        EventTracker.logEvent("Applovin_BannerAd_OnAdFailedToLoad", String.valueOf(errorCode) + "_requestTime_" + owner.requestTime);
        //重试
        if (owner.failCount > owner.maxFailCount) {
            Logger.error("测试", "banenr appLovin 超过最大失败次数了");
        } else {
            //AppLovin 的重试策略
            Logger.error(owner.logTag, "FailloadAppLovinBanner: " + errorCode);
            Cocos2dxHelper.sendCustomEventToCpp("onBannerAdLoadFail", owner.networkName, errorCode);

            owner.loadBanner();
            owner.failCount++;
        }
    }
}
