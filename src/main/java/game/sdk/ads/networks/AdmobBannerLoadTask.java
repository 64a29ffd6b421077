/*
 * Runs on the owner's AdMob rewarded ad object and asks it to load one of two unit IDs from
 * AdConfig, picked by owner.useFirstKey. The shared AdConfig request is used when one exists;
 * otherwise a default AdRequest is built for the call. After the load request it attaches the
 * owner's rewarded listener. If the ad already reports loaded, it sets highLoaded for the first
 * key or loaded for the second.
 */
package game.sdk.ads.networks;

import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;

import game.sdk.ads.AdConfig;
import game.sdk.util.log.Logger;

class AdmobBannerLoadTask implements Runnable {
    final AdmobBannerManager owner;

    AdmobBannerLoadTask(AdmobBannerManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Logger.debug(owner.logTag, "loadAdmob start");
        // With no rewarded ad object on the owner the task does nothing at all. An empty ID only
        // skips the loadAd call, and the listener and loaded check below still run.
        if (owner.rewardedAd != null) {
            // A null shared request sends control to the else branch, which builds a fresh default
            // AdRequest on each load.
            if (AdConfig.admobAdRequest != null) {
                if (owner.useFirstKey) {
                    if (!TextUtils.isEmpty(AdConfig.admobVideoId)) {
                        Logger.debug(owner.logTag, "loadAdmob 加载的key为: " + AdConfig.admobVideoId);
                        owner.rewardedAd.loadAd(AdConfig.admobVideoId, AdConfig.admobAdRequest);
                    }
                } else {
                    if (!TextUtils.isEmpty(AdConfig.admobVideoId2)) {
                        Logger.debug(owner.logTag, "loadAdmob2 加载的key为: " + AdConfig.admobVideoId2);
                        owner.rewardedAd.loadAd(AdConfig.admobVideoId2, AdConfig.admobAdRequest);
                    }
                }
            } else {
                if (owner.useFirstKey) {
                    if (!TextUtils.isEmpty(AdConfig.admobVideoId)) {
                        Logger.debug(owner.logTag, "loadAdmob 加载的key为: " + AdConfig.admobVideoId);
                        owner.rewardedAd.loadAd(AdConfig.admobVideoId, new AdRequest.Builder().build());
                        owner.setLoadFlag(owner.flagLoaded);
                    }
                } else {
                    if (!TextUtils.isEmpty(AdConfig.admobVideoId2)) {
                        Logger.debug(owner.logTag, "loadAdmob2 加载的key为: " + AdConfig.admobVideoId2);
                        owner.rewardedAd.loadAd(AdConfig.admobVideoId2, new AdRequest.Builder().build());
                    }
                }
            }

            owner.rewardedAd.setRewardedVideoAdListener(owner.rewardedListener);

            // This reads the state right after the request. For example, useFirstKey true with an
            // already loaded ad sets highLoaded, and false sets loaded.
            if (owner.rewardedAd.isLoaded()) {
                if (owner.useFirstKey) {
                    owner.highLoaded = true;
                } else {
                    owner.loaded = true;
                }
            }

        }
    }
}
