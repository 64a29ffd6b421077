package game.sdk.ads.networks;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.cocos2dx.lib.Cocos2dxHelper;

import game.sdk.ads.AdConfig;
import game.sdk.util.log.Logger;

/**
 * AdMob's rewarded video, loaded by AdmobBannerLoadTask with the first id (AdConfig.admobVideoId,
 * its ad marks highLoaded) or the second (AdConfig.admobVideoId2, marks loaded), chosen by
 * useFirstKey, which the listener clears when the first id fails. Like Facebook's video, it is
 * loaded after videoLoadDelay once the activity resumes.
 */
public class AdmobBannerManager extends AdProvider {
    private AdmobBannerManager() {
    }

    /**
     * Created on the first getInstance() call, as FacebookAdManager's.
     */
    private static class InstanceHolder {
        private static final AdmobBannerManager INSTANCE = new AdmobBannerManager();
    }

    public static AdmobBannerManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    String networkName = "Admob";
    String logTag = AdmobBannerManager.class.getName();

    RewardedVideoAd rewardedAd;
    boolean useFirstKey = true;
    boolean highLoaded = false;
    boolean loaded = false;
    /**
     * The loaded state a new load starts from: not loaded until the listener reports the ad.
     */
    boolean flagLoaded = false;

    RewardedVideoAdListener rewardedListener = new AdmobRewardedVideoListener(this);

    @Override
    public String getNetworkName() {
        return networkName;
    }

    /**
     * Sets the loaded flag of the id in use: highLoaded for the first, loaded for the second.
     */
    void setLoadFlag(boolean flag) {
        if (useFirstKey) {
            highLoaded = flag;
        } else {
            loaded = flag;
        }
    }

    @Override
    public void initRewardedVideo(Activity activity) {
        boolean enabled = AdConfig.isEnabled("enable_admob_video_ad", "enable_admob_video_ad");
        Logger.debug(logTag, "enable_admob_video_ad:" + enabled);
        if (enabled && rewardedAd == null) {
            rewardedAd = MobileAds.getRewardedVideoAdInstance(activity);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart", networkName);
        }
    }

    @Override
    public void onResumeAds() {
        super.onResumeAds();
        AdConfig.runDelayed(new AdmobBannerLoadTask(this), videoLoadDelay);
    }

    @Override
    public boolean isRewardedVideoReady() {
        return rewardedAd != null && rewardedAd.isLoaded() && (highLoaded || loaded);
    }

    @Override
    public void showRewardedVideo() {
        if (isRewardedVideoReady()) {
            Logger.info(logTag, "show Admob video");
            rewardedAd.show();
        } else {
            Logger.info(logTag, "Admob video is not ready");
        }
    }

    @Override
    public void destroyAds() {
        rewardedAd = null;
        highLoaded = false;
        loaded = false;
    }
}
