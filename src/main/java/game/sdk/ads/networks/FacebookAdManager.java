/*
 * Singleton AdProvider for Facebook Audience Network interstitial, rewarded video and banner ads.
 * Each init method builds its ad object only when AdConfig enables that format and supplies a
 * placement ID, and attaches a listener created with this manager. Readiness checks need both a
 * non-null object and a loaded flag; nothing in this class sets those flags to true. Loading is
 * deferred to tasks scheduled on start and resume, and show and hide act only on existing objects.
 * destroyAds releases and nulls all three objects, so later calls do nothing until init runs
 * again.
 */
package game.sdk.ads.networks;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import org.cocos2dx.lib.Cocos2dxHelper;

import game.sdk.ads.AdConfig;
import game.sdk.ads.AdState;
import game.sdk.util.log.Logger;

/**
 * FacebookAdManager extends AdProvider
 */

public class FacebookAdManager extends AdProvider {

    private FacebookAdManager() {
    }


    /**
     * The holder class is initialised on the first getInstance call, so the JVM creates exactly
     * one instance, even under concurrent first calls.
     */
    private static class InstanceHolder {
        private static final FacebookAdManager INSTANCE = new FacebookAdManager();
    }

    public static FacebookAdManager getInstance() {
        return FacebookAdManager.InstanceHolder.INSTANCE;
    }

    /**
     * Used as the log tag by every method here.
     */
    String className = FacebookAdManager.class.getName();

    /**
     * Sent with each native event and passed to initNetwork before a banner load.
     */
    String networkName = "Facebook";

    @Override
    public String getNetworkName() {
        return networkName;
    }


    //===========================插页广告=================================

    InterstitialAd interstitialAd;
    /**
     * Read only by isInterstitialReady; this class never sets it true.
     */
    boolean interstitialLoaded = false;

    @Override
    public void initInterstitial(Activity activity) {
        boolean enabled = AdConfig.isEnabled("enable_facebook_fullscreen_ad", "enable_facebook_fullscreen_ad");
        Logger.debug(className, "enable_facebook_fullscreen_ad:" + enabled);

        if (enabled && !TextUtils.isEmpty(AdConfig.facebookInterstitialId)) {
            // Instantiate an InterstitialAd object.
            Logger.debug(className, "startFacebook");
            Cocos2dxHelper.sendCustomEventToCpp("onAdSdkInitStart", networkName);

            // Builds the ad with the application context of AdConfig.activity rather than the
            // activity argument, so AdConfig.activity must be set first.
            interstitialAd = new InterstitialAd(AdConfig.activity.getApplicationContext(), AdConfig.facebookInterstitialId);
            // Set listeners for the Interstitial Ad
            interstitialAd.setAdListener(interstitialListener);
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart", networkName);
        }
    }


    /**
     * Created with the singleton and attached to any interstitial object made afterwards.
     */
    private InterstitialAdListener interstitialListener = new FacebookInterstitialListener(this);


    //===========================视频广告=================================
    RewardedVideoAd rewardedVideoAd;
    boolean rewardedVideoLoaded = false;

    @Override
    public void initRewardedVideo(Activity activity) {
        //视频广告
        boolean enabled = AdConfig.isEnabled("enable_Facebook_video_ad", "enable_Facebook_video_ad");
        Logger.debug(className, "enable_Facebook_video_ad : " + enabled);
        if (enabled) {

            Logger.info(className, "Facebook_video_start");
            if (!TextUtils.isEmpty(AdConfig.facebookVideoId)) {
                Logger.info(className, "Facebook_video是 Protocol.sFacebookVieoId:" + AdConfig.facebookVideoId);

                try {
                    // The video takes the activity argument directly. Any exception is printed and
                    // swallowed, leaving rewardedVideoAd unchanged.
                    rewardedVideoAd = new RewardedVideoAd(activity, AdConfig.facebookVideoId);
                    rewardedVideoAd.setAdListener(rewardedVideoListener);
                    Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart", networkName);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } else {
            Logger.error(className, "not start Facebook");
        }

    }


    private RewardedVideoAdListener rewardedVideoListener = new FacebookRewardedVideoListener(this);

    //===========================Banner广告=================================
    // Banner
    static boolean bannerLoaded = false;
    private AdView bannerAd;

    @Override
    public void initBanner(Activity activity) {
        boolean enabled = AdConfig.isEnabled("enable_facebook_banner_ad", "enable_facebook_banner_ad");

        if (enabled && !TextUtils.isEmpty(AdConfig.facebookBannerId)) {
            // The view is made once. Repeated init calls keep it until destroyAds nulls it.
            if (bannerAd == null) {

                try {
                    // Instantiate the banner view with the placement ID.
                    bannerAd = new AdView(AdConfig.activity.getApplicationContext(), AdConfig.facebookBannerId, AdSize.BANNER_HEIGHT_50);
                    bannerAd.setAdListener(bannerListener);

                    // Starts hidden so it can sit in a layout before showBanner makes it visible.
                    bannerAd.setVisibility(View.INVISIBLE);
                    Cocos2dxHelper.sendCustomEventToCpp("onBannerAdInitStart", networkName);

                    Logger.debug(className, "startAppLovinBanner");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private AdListener bannerListener = new FacebookBannerListener(this);

    @Override
    public void addBannerToLayout(RelativeLayout layout, RelativeLayout.LayoutParams layoutParams) {
        // Does nothing until initBanner has created the view, so init must come first.
        if (layout != null && bannerAd != null && layoutParams != null) {
            layout.addView(bannerAd, layoutParams);
        }
    }

    //===========================广告操作  业务方法=================================
    @Override
    public boolean isBannerReady() {
        return bannerAd != null && bannerLoaded;
    }

    @Override
    public boolean isInterstitialReady() {
        return interstitialAd != null && interstitialLoaded;
    }

    @Override
    public boolean isRewardedVideoReady() {
        // All four must hold; isAdInvalidated catches an ad that loaded but has since expired.
        return rewardedVideoAd != null && rewardedVideoAd.isAdLoaded() && !rewardedVideoAd.isAdInvalidated() && rewardedVideoLoaded;
    }

    @Override
    public void onStartAds() {
        super.onStartAds();
        // Interstitial loading waits interstitialLoadDelay after the base start handling.
        AdConfig.runDelayed(new FacebookInterstitialLoadTask(this), interstitialLoadDelay);
    }

    @Override
    public void onResumeAds() {
        super.onResumeAds();
        // Each resume schedules a video load after videoLoadDelay; showRewardedVideo reuses this
        // path to reload.
        AdConfig.runDelayed(new FacebookVideoLoadTask(this), videoLoadDelay);
    }

    @Override
    public void onPauseAds() {

    }

    @Override
    public void onStopAds() {

    }

    @Override
    public void onBackPressedAds() {

    }

    @Override
    public void onRestartAds() {

    }

    @Override
    public void onDestroyAds() {


    }

    @Override
    public void destroyAds() {
        // Each object is destroyed and then nulled, so the readiness checks return false
        // afterwards.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }

        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }

    }

    @Override
    public void loadBanner() {
        super.loadBanner();

        try {
            // Cleared before the request, so isBannerReady reports false even when bannerAd is
            // null and no load starts.
            bannerLoaded = false;
            if (bannerAd != null) {
                // Called before every banner request, not only the first.
                initNetwork(networkName);
                bannerAd.loadAd();

                Logger.debug(className, "loadFacebookBanner: ");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("测试", e.getMessage());
        }

    }

    @Override
    public void showInterstitial() {

        if (interstitialAd != null) {
            interstitialAd.show();
        }

    }

    @Override
    public void showRewardedVideo() {
        //判断是否失效
        if (rewardedVideoAd != null && rewardedVideoAd.isAdInvalidated()) {
            Logger.info(className, "facebook视频广告超时无效 重新load");
            onResumeAds();
        } else {
            //展示
            Logger.info(className, "显示facebook视频广告");
            if (rewardedVideoAd != null) {
                rewardedVideoAd.show();
            }
        }
    }

    @Override
    public void showBanner() {
        // Set even when no banner view exists.
        AdState.bannerShowing = true;
        if (bannerAd != null) {
            Logger.info(className, "显示facebook横幅");
            bannerAd.setVisibility(View.VISIBLE);
        } else {
            Logger.info(className, "sFacebookBanner is null");
        }
    }

    @Override
    public void hideBanner() {
        try {
            if (bannerAd != null) {
                // GONE, unlike the INVISIBLE state set at init, frees the layout space; showBanner
                // restores VISIBLE. The native hide event is sent only when a view exists.
                bannerAd.setVisibility(View.GONE);
                Cocos2dxHelper.sendCustomEventToCpp("onBannerAdHide", networkName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("测试", e.getMessage());
        }

    }

    @Override
    public void refreshBannerInLayout(RelativeLayout layout, RelativeLayout.LayoutParams layoutParams) {
        if (bannerAd != null && layout != null && layoutParams != null) {
            // Removing first lets the same view be added again with the new params; addView on a
            // view that still has a parent throws.
            layout.removeView(bannerAd);
            layout.addView(bannerAd, layoutParams);
        }
    }

    @Override
    public Object getBannerView() {
        if (bannerAd != null) {
            return bannerAd;
        } else {
            return null;
        }
    }
}
