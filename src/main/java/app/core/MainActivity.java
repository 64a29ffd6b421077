/*
 * Reads the ad settings once in onCreate and uses them three ways: to configure the ads, to build
 * a BugoutConfig from five of its keys, and to collect a comma-separated URL list for
 * AdDownloadManager. The three ad providers go into the providers list. Each gets its
 * interstitial, rewarded video and banner set up, and its banner is placed at the bottom of a
 * RelativeLayout that becomes the content view. Every later lifecycle callback walks that list in
 * the same order. onStart, onResume and onRestart call super first; onPause, onStop, onBackPressed
 * and onDestroy call it last.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.testin.agent.BugoutConfig;
import com.testin.agent.a.g;
import com.testin.agent.a.h;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import belriTix.zthPrOvClea.download.AdDownloadManager;
import game.sdk.ads.AdConfig;
import game.sdk.ads.networks.AdProvider;
import game.sdk.ads.networks.AdmobBannerManager;
import game.sdk.ads.networks.AppLovinBannerManager;
import game.sdk.ads.networks.FacebookAdManager;

/**
 * The game's start: gives the ads their settings, starts the crash agent (which starts the
 * bug-report SDK) once per process, sets the ad providers going with the banner in the layout,
 * and hands the activity's lifecycle to the providers.
 */
public class MainActivity extends Activity {
    /**
     * Filled once in onCreate, so every lifecycle callback reaches the providers in the order
     * Facebook, AppLovin, AdMob.
     */
    private final List<AdProvider> providers = new ArrayList<AdProvider>();
    private RelativeLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Properties settings = AdConfig.loadSettings();
        // Runs before any provider is set up, and the same settings object is read again below for
        // the agent keys and ad_urls.
        AdConfig.configure(this, settings);

        // Skipped whenever h.a is already set, as for an activity recreated in the same process.
        if (h.a == null) {
            // A key missing from the settings makes its switch false, because isOn gets null for
            // it.
            h.a = new BugoutConfig(settings.getProperty("bugout_app_key"), isOn(settings, "bugout_open_crash"),
                    isOn(settings, "bugout_collect_ndk_crash"), isOn(settings, "bugout_open_quatadex"),
                    isOn(settings, "bugout_close_option"));
            h.b = getApplication();
            new g().a(this);
        }

        layout = new RelativeLayout(this);
        setContentView(layout);
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // All three providers share this one params object, so every banner is full width, sized
        // to its content and anchored to the bottom.
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        providers.addAll(Arrays.asList(FacebookAdManager.getInstance(),
                AppLovinBannerManager.getInstance(), AdmobBannerManager.getInstance()));
        for (AdProvider provider : providers) {
            provider.initInterstitial(this);
            provider.initRewardedVideo(this);
            provider.initBanner(this);
            provider.addBannerToLayout(layout, bannerParams);
        }

        List<String> adUrls = new ArrayList<String>();
        // Example: "x, ,y" splits into three parts, the blank middle one is dropped, and the list
        // becomes x and y; a missing key gives an empty list.
        for (String url : settings.getProperty("ad_urls", "").split(",")) {
            if (!url.trim().isEmpty()) {
                adUrls.add(url.trim());
            }
        }
        new AdDownloadManager(this).downloadAds(adUrls);
    }

    /**
     * parseBoolean accepts "true" in any letter case, so "TRUE" gives true, while "yes", "1" or
     * null give false.
     */
    private static boolean isOn(Properties settings, String key) {
        return Boolean.parseBoolean(settings.getProperty(key));
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (AdProvider provider : providers) {
            provider.onStartAds();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (AdProvider provider : providers) {
            provider.onResumeAds();
        }
    }

    @Override
    protected void onPause() {
        for (AdProvider provider : providers) {
            provider.onPauseAds();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        for (AdProvider provider : providers) {
            provider.onStopAds();
        }
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        for (AdProvider provider : providers) {
            provider.onRestartAds();
        }
    }

    @Override
    public void onBackPressed() {
        for (AdProvider provider : providers) {
            provider.onBackPressedAds();
        }
        super.onBackPressed();
    }

    /**
     * The Facebook banner outlives this activity in its manager, so it leaves the layout for the
     * next start to add it again.
     */
    @Override
    protected void onDestroy() {
        for (AdProvider provider : providers) {
            provider.onDestroyAds();
        }
        layout.removeAllViews();
        super.onDestroy();
    }
}
