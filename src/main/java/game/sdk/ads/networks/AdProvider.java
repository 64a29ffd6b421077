package game.sdk.ads.networks;

import android.app.Activity;
import android.widget.RelativeLayout;

import game.analytics.tracking.EventTracker;
import game.sdk.util.log.Logger;

/**
 * An ad network as the game sees it: its ad formats (interstitial, rewarded video, banner) and
 * the activity's lifecycle. A provider overrides the formats its network has; for a format it
 * lacks, the methods here give the answer of a provider without it: a log line, nothing created
 * or shown, and not ready.
 */
public abstract class AdProvider {
    /**
     * Milliseconds from onStartAds() to the interstitial load.
     */
    public long interstitialLoadDelay = 3000;
    /**
     * Milliseconds from onResumeAds() to the rewarded video load.
     */
    public long videoLoadDelay = 5000;

    private boolean networkStarted = false;

    public abstract String getNetworkName();

    /**
     * Starts the network once per provider: logs it and tells analytics ("Ad_InitNetwork").
     */
    protected void initNetwork(String network) {
        if (!networkStarted) {
            networkStarted = true;
            Logger.info(network, "initNetwork " + network);
            EventTracker.logEvent("Ad_InitNetwork", network);
        }
    }

    /**
     * The answer for a format this provider lacks: a log line, and false (not ready).
     */
    protected boolean lacks(String format) {
        Logger.info(getNetworkName(), getNetworkName() + " has no " + format);
        return false;
    }

    public void initInterstitial(Activity activity) {
        lacks("interstitial");
    }

    public void initRewardedVideo(Activity activity) {
        lacks("rewarded video");
    }

    public void initBanner(Activity activity) {
        lacks("banner");
    }

    public void addBannerToLayout(RelativeLayout layout, RelativeLayout.LayoutParams layoutParams) {
        lacks("banner");
    }

    public void refreshBannerInLayout(RelativeLayout layout, RelativeLayout.LayoutParams layoutParams) {
        lacks("banner");
    }

    /**
     * The banner's view, null when there is none.
     */
    public Object getBannerView() {
        lacks("banner");
        return null;
    }

    public boolean isBannerReady() {
        return lacks("banner");
    }

    public boolean isInterstitialReady() {
        return lacks("interstitial");
    }

    public boolean isRewardedVideoReady() {
        return lacks("rewarded video");
    }

    public void showInterstitial() {
        lacks("interstitial");
    }

    public void showRewardedVideo() {
        lacks("rewarded video");
    }

    public void showBanner() {
        lacks("banner");
    }

    public void hideBanner() {
        lacks("banner");
    }

    /**
     * Requests a banner; the network is started first. Providers with a banner load it after this.
     */
    public void loadBanner() {
        Logger.debug(getNetworkName(), "loadBanner");
        initNetwork(getNetworkName());
    }

    /**
     * Banner callbacks of the provider's listeners: logged and told to analytics, for every network alike.
     */
    public void onBannerLoaded(String network) {
        Logger.info(network, "banner loaded");
        EventTracker.logEvent("Banner_OnAdLoaded", network);
    }

    public void onBannerLoadFailed(String network) {
        Logger.error(network, "banner failed to load");
        EventTracker.logEvent("Banner_OnAdFailedToLoad", network);
    }

    /**
     * Destroys the provider's ads; a provider that holds none has nothing to destroy.
     */
    public void destroyAds() {
        Logger.debug(getNetworkName(), getNetworkName() + " holds no ads to destroy");
    }

    //=========================== activity lifecycle =================================

    /**
     * The activity started: the network is started (once).
     */
    public void onStartAds() {
        Logger.debug(getNetworkName(), "onStartAds");
        initNetwork(getNetworkName());
    }

    /**
     * The activity resumed: the network is started if it is not yet.
     */
    public void onResumeAds() {
        Logger.debug(getNetworkName(), "onResumeAds");
        initNetwork(getNetworkName());
    }

    public void onPauseAds() {
        Logger.debug(getNetworkName(), "onPauseAds");
    }

    public void onStopAds() {
        Logger.debug(getNetworkName(), "onStopAds");
    }

    public void onRestartAds() {
        Logger.debug(getNetworkName(), "onRestartAds");
    }

    public void onBackPressedAds() {
        Logger.debug(getNetworkName(), "onBackPressedAds");
    }

    /**
     * The activity is destroyed, and its ads with it.
     */
    public void onDestroyAds() {
        Logger.debug(getNetworkName(), "onDestroyAds");
        destroyAds();
    }
}
