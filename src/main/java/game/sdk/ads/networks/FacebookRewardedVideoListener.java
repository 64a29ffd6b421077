package game.sdk.ads.networks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

import org.cocos2dx.lib.Cocos2dxHelper;

import game.sdk.util.log.Logger;

/**
 * Callbacks of the Facebook rewarded video: they keep the owner's rewardedVideoLoaded flag and
 * tell the engine, which gives the reward on "onVideoAdReward". A closed video is used up.
 */
class FacebookRewardedVideoListener implements RewardedVideoAdListener {
    final FacebookAdManager owner;

    FacebookRewardedVideoListener(FacebookAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Logger.debug(owner.className, "Facebook video loaded");
        owner.rewardedVideoLoaded = true;
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive", owner.networkName);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Logger.error(owner.className, "Facebook video failed: " + error.getErrorMessage());
        owner.rewardedVideoLoaded = false;
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdLoadFail", owner.networkName, error.getErrorCode());
    }

    @Override
    public void onRewardedVideoCompleted() {
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReward", owner.networkName);
    }

    @Override
    public void onRewardedVideoClosed() {
        owner.rewardedVideoLoaded = false;
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdClose", owner.networkName);
    }
}
