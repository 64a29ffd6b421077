package game.sdk.ads.networks;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.cocos2dx.lib.Cocos2dxHelper;

import game.sdk.util.log.Logger;

/**
 * Callbacks of AdMob's rewarded video: they keep the loaded flag of the owner's id in use
 * (highLoaded or loaded) and tell the engine, which gives the reward on "onVideoAdReward". A
 * failed load of the first id switches the owner to the second id and loads again.
 */
class AdmobRewardedVideoListener implements RewardedVideoAdListener {
    final AdmobBannerManager owner;

    AdmobRewardedVideoListener(AdmobBannerManager owner) {
        this.owner = owner;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Logger.debug(owner.logTag, "Admob video loaded");
        owner.setLoadFlag(true);
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive", owner.networkName);
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        Logger.error(owner.logTag, "Admob video failed: " + errorCode);
        owner.setLoadFlag(false);
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdLoadFail", owner.networkName, errorCode);
        // The first id failed: the second is tried, once.
        if (owner.useFirstKey) {
            owner.useFirstKey = false;
            new AdmobBannerLoadTask(owner).run();
        }
    }

    @Override
    public void onRewardedVideoCompleted() {
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReward", owner.networkName);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        owner.setLoadFlag(false);
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdClose", owner.networkName);
    }
}
