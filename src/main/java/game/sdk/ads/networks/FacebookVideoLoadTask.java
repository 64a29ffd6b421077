package game.sdk.ads.networks;

import game.sdk.util.log.Logger;

/**
 * Loads the owner's rewarded video, when there is one; an invalidated video is loaded anew.
 */
class FacebookVideoLoadTask implements Runnable {
    final FacebookAdManager owner;

    FacebookVideoLoadTask(FacebookAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.rewardedVideoAd != null) {
            Logger.debug(owner.className, "loadFacebookVideo");
            owner.rewardedVideoAd.loadAd();
        }
    }
}
