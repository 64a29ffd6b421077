package game.sdk.ads.networks;

import android.app.Activity;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

import org.cocos2dx.lib.Cocos2dxHelper;

import game.sdk.ads.AdConfig;
import game.sdk.util.log.Logger;

/**
 * AppLovin's banners: a normal banner (zone AdConfig.appLovinBannerId) and a high banner (zone
 * AdConfig.appLovinHighBannerId), each requested with its own listener, which retries a failed
 * load while its fail count is at most maxFailCount.
 */
public class AppLovinBannerManager extends AdProvider {
    private AppLovinBannerManager() {
    }

    /**
     * Created on the first getInstance() call, as FacebookAdManager's.
     */
    private static class InstanceHolder {
        private static final AppLovinBannerManager INSTANCE = new AppLovinBannerManager();
    }

    public static AppLovinBannerManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    String networkName = "Applovin";
    String logTag = AppLovinBannerManager.class.getName();

    /**
     * How many normal banners were requested; sent with the normal banner's analytics events.
     */
    int requestTime = 0;
    boolean loaded = false;
    boolean highLoaded = false;
    int failCount = 0;
    int highFailCount = 0;
    int maxFailCount = 2;

    private final AppLovinAdLoadListener bannerListener = new AppLovinBannerLoadListener(this);
    private final AppLovinAdLoadListener highBannerListener = new AppLovinHighBannerListener(this);

    @Override
    public String getNetworkName() {
        return networkName;
    }

    /**
     * Requests both banners when the AppLovin banner is switched on.
     */
    @Override
    public void initBanner(Activity activity) {
        boolean enabled = AdConfig.isEnabled("enable_applovin_banner_ad", "enable_applovin_banner_ad");
        Logger.debug(logTag, "enable_applovin_banner_ad:" + enabled);
        if (enabled) {
            Cocos2dxHelper.sendCustomEventToCpp("onBannerAdInitStart", networkName);
            loadBanner();
            loadHighBanner();
        }
    }

    @Override
    public void loadBanner() {
        super.loadBanner();
        // Cleared so that the banner is not ready until the listener reports a new ad.
        loaded = false;
        requestTime++;
        Logger.debug(logTag, "loadAppLovinBanner: " + requestTime);
        AppLovinSdk.getInstance(AdConfig.activity).getAdService().loadNextAdForZoneId(AdConfig.appLovinBannerId, bannerListener);
    }

    void loadHighBanner() {
        highLoaded = false;
        Logger.debug(logTag, "loadAppLovinBanner2");
        AppLovinSdk.getInstance(AdConfig.activity).getAdService().loadNextAdForZoneId(AdConfig.appLovinHighBannerId, highBannerListener);
    }

    @Override
    public boolean isBannerReady() {
        return loaded || highLoaded;
    }
}
