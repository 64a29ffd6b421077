/*
 * Checks the game's ad providers and AdConfig under Robolectric. The managers are singletons
 * shared between tests. setUp therefore reapplies the loaded settings, destroys ads, resets the
 * loaded flags and AdMob's key choice, and clears the events sent to the game through
 * Cocos2dxHelper. Loads are scheduled on the main looper, so tests advance its clock by a
 * provider's load delay to make them run. Results show up in two places: the game event list, and
 * the analytics lines logged under the EventTracker tag.
 */
package game.sdk.ads.networks;

import static java.util.Arrays.asList;
import static java.util.Collections.nCopies;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import game.analytics.tracking.EventTracker;
import game.sdk.ads.AdConfig;
import game.sdk.ads.AdState;

@RunWith(RobolectricTestRunner.class)
public class GameAdsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Read once per test instance. setUp applies it again before each test because tests change
     * AdConfig fields directly.
     */
    private final Properties settings = AdConfig.loadSettings();
    private final FacebookAdManager fb = FacebookAdManager.getInstance();
    private final AdmobBannerManager admob = AdmobBannerManager.getInstance();
    private final List<String> sent = Cocos2dxHelper.events;

    @Before
    public void setUp() {
        AdConfig.configure(activity, settings);
        // With no shared request, providers build their own until a test sets one.
        AdConfig.admobAdRequest = null;
        fb.destroyAds();
        // bannerLoaded is static on FacebookAdManager, while the other two flags belong to the
        // instance.
        fb.interstitialLoaded = fb.rewardedVideoLoaded = FacebookAdManager.bannerLoaded = false;
        admob.destroyAds();
        // Starts AdMob on its first id, which the fallback and high-tier assertions depend on.
        admob.useFirstKey = true;
        sent.clear();
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs whatever has come due; idle(0)
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(millis, MILLISECONDS);
    }

    /** The analytics events logged in this test, oldest first. */
    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventTracker")) {
            events.add(item.msg);
        }
        return events;
    }

    private static List<String> lastEvents(int count) {
        List<String> events = events();
        // Returns the newest count events; count must not exceed the number logged.
        return events.subList(events.size() - count, events.size());
    }

    @Test
    public void facebookAdsLoadAfterTheirDelaysShowAndLeaveTheLayout() {
        fb.initInterstitial(activity);
        fb.initRewardedVideo(activity);
        fb.initBanner(activity);
        fb.onStartAds();
        fb.onResumeAds();
        fb.loadBanner();
        // After the interstitial delay the interstitial and banner are ready, but the video is not
        // until the clock also passes videoLoadDelay.
        idle(fb.interstitialLoadDelay);
        assertTrue(fb.isInterstitialReady() && fb.isBannerReady() && !fb.isRewardedVideoReady());
        idle(fb.videoLoadDelay);
        assertTrue(fb.isRewardedVideoReady());

        RelativeLayout layout = new RelativeLayout(activity);
        fb.addBannerToLayout(layout, new RelativeLayout.LayoutParams(-1, -2));
        // Refreshing the same layout leaves one child, the same banner view, not a second copy.
        fb.refreshBannerInLayout(layout, new RelativeLayout.LayoutParams(-1, -2));
        View banner = (View) fb.getBannerView();
        assertEquals(1, layout.getChildCount());
        assertSame(banner, layout.getChildAt(0));
        // An added banner stays invisible until showBanner; hideBanner then sets it to GONE, not
        // INVISIBLE.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        fb.showBanner();
        assertTrue(AdState.bannerShowing && banner.getVisibility() == View.VISIBLE);
        fb.hideBanner();
        assertEquals(View.GONE, banner.getVisibility());
        fb.showInterstitial();
        fb.showRewardedVideo();
        // Showing uses up both full-screen ads, so neither is ready until loaded again.
        assertFalse(fb.isInterstitialReady() || fb.isRewardedVideoReady());
        // The banner is received before the fullscreen and video ads, and the video's reward event
        // comes before its close event.
        assertEquals(asList("onAdSdkInitStart Facebook", "onFullscreenAdInitStart Facebook",
                "onVideoAdInitStart Facebook", "onBannerAdInitStart Facebook", "onBannerAdReceive Facebook",
                "onFullscreenAdReceive Facebook", "onVideoAdReceive Facebook", "onBannerAdHide Facebook",
                "onFullscreenAdShow Facebook", "onFullscreenAdClose Facebook", "onVideoAdReward Facebook",
                "onVideoAdClose Facebook"), sent);

        fb.destroyAds();
        assertNull(fb.getBannerView());
        assertFalse(fb.isBannerReady());
    }

    @Test
    public void appLovinBannersRetryUntilPastMaxFailCountThenStop() {
        // An empty high-tier id makes each high banner load fail with 204, while the normal id
        // loads.
        AdConfig.appLovinHighBannerId = "";
        AppLovinBannerManager appLovin = AppLovinBannerManager.getInstance();
        appLovin.requestTime = appLovin.failCount = appLovin.highFailCount = 0;
        appLovin.initBanner(activity);
        idle(0);
        assertTrue(appLovin.loaded && !appLovin.highLoaded && appLovin.isBannerReady());
        // The high banner is tried three times and then left alone; each failure is sent as its
        // own load-fail event.
        assertEquals(3, appLovin.highFailCount);
        List<String> expected = new ArrayList<>(asList("onBannerAdInitStart Applovin", "onBannerAdReceive Applovin"));
        expected.addAll(nCopies(3, "onBannerAdLoadFail Applovin_High 204"));
        assertEquals(expected, sent);
        // The first successful normal request is logged with request time 1.
        assertTrue(events().contains("Applovin_BannerAd_OnAdReceived _requestTime_1"));

        // A zone id that cannot load makes the normal banner fail too. It gives up after three
        // failures, and the last analytics event carries the failure code and the request time.
        AdConfig.appLovinBannerId = "none";
        appLovin.loadBanner();
        idle(0);
        assertFalse(appLovin.isBannerReady());
        assertEquals(3, appLovin.failCount);
        assertEquals(asList("Banner_OnAdFailedToLoad Applovin", "Applovin_BannerAd_OnAdFailedToLoad 204_requestTime_5"),
                lastEvents(2));
    }

    @Test
    public void admobFallsBackToTheSecondIdOnceAndLoadsWithTheRequestInUse() {
        // An unknown first id fails with code 3, and AdMob then loads admobVideoId2 into the same
        // ad object.
        AdConfig.admobVideoId = "unknown";
        admob.initRewardedVideo(activity);
        admob.onResumeAds();
        idle(admob.videoLoadDelay);
        RewardedVideoAd ad = admob.rewardedAd;
        assertEquals(AdConfig.admobVideoId2, ad.adUnitId);
        assertTrue(ad.request != null && admob.loaded && !admob.highLoaded && admob.isRewardedVideoReady());

        // With a shared request set, a new load task keeps the existing ad and the second id, and
        // passes that exact request object.
        AdConfig.admobAdRequest = new AdRequest.Builder().build();
        new AdmobBannerLoadTask(admob).run();
        assertTrue(admob.loaded);
        assertEquals(AdConfig.admobVideoId2, ad.adUnitId);
        assertSame(AdConfig.admobAdRequest, ad.request);
        idle(0);
        // Showing clears loaded, so the video must be loaded again.
        admob.showRewardedVideo();
        assertFalse(admob.loaded || admob.isRewardedVideoReady());

        // When the second id also fails, nothing else is tried: exactly one more load-fail event
        // is sent.
        AdConfig.admobVideoId2 = "unknown";
        new AdmobBannerLoadTask(admob).run();
        idle(0);
        // The two receive events come from the fallback load and from the load task run with the
        // shared request.
        assertEquals(asList("onVideoAdInitStart Admob", "onVideoAdLoadFail Admob 3", "onVideoAdReceive Admob",
                "onVideoAdReceive Admob", "onVideoAdReward Admob", "onVideoAdClose Admob", "onVideoAdLoadFail Admob 3"), sent);
    }

    @Test
    public void settingsAnswerTheSwitchesTasksRunLaterAndEventsAreKept() {
        // Ids come from the loaded settings.
        assertEquals("000000000000000_000000000000003", AdConfig.facebookBannerId);
        assertTrue(AdConfig.isEnabled("enable_facebook_banner_ad", "enable_facebook_banner_ad"));
        // isEnabled reads the second key when the first is missing, and is false when neither key
        // exists.
        assertTrue(AdConfig.isEnabled("missing", "enable_admob_video_ad"));
        assertFalse(AdConfig.isEnabled("missing", "missing"));
        Properties off = new Properties();
        off.setProperty("enable_admob_video_ad", "false");
        AdConfig.configure(activity, off);
        assertFalse(AdConfig.isEnabled("enable_admob_video_ad", "enable_admob_video_ad"));
        // configure takes ids from the properties it is given, so a set without the video id
        // leaves it null.
        assertNull(AdConfig.admobVideoId);

        List<Boolean> ran = new ArrayList<>();
        // runDelayed posts to the main looper: nothing runs at 999 ms, and at 1000 ms the task
        // runs once, on the main thread.
        AdConfig.runDelayed(() -> ran.add(Looper.myLooper() == Looper.getMainLooper()), 1000);
        idle(999);
        assertTrue(ran.isEmpty());
        idle(1);
        assertEquals(asList(true), ran);

        EventTracker.logEvent("a", "1");
        // A null value logs the name alone, with no trailing space.
        EventTracker.logEvent("b", null);
        assertEquals(asList("a 1", "b"), lastEvents(2));
    }

    @Test
    public void facebookAdsNeedSwitchAndIdAndAnInvalidatedVideoIsLoadedAgain() {
        Properties noInterstitial = new Properties();
        noInterstitial.putAll(settings);
        noInterstitial.setProperty("enable_facebook_fullscreen_ad", "false");
        AdConfig.configure(activity, noInterstitial);
        // A disabled fullscreen switch and an empty banner id mean those ads are never created.
        // The unknown video id fails with error 1001.
        AdConfig.facebookBannerId = "";
        AdConfig.facebookVideoId = "unknown";
        fb.initInterstitial(activity);
        fb.initBanner(activity);
        fb.initRewardedVideo(activity);
        fb.onResumeAds();
        idle(fb.videoLoadDelay);
        assertTrue(fb.interstitialAd == null && fb.getBannerView() == null && !fb.isRewardedVideoReady());
        assertEquals(asList("onVideoAdInitStart Facebook", "onVideoAdLoadFail Facebook 1001"), sent);

        AdConfig.facebookVideoId = settings.getProperty("facebook_video_id");
        fb.initRewardedVideo(activity);
        fb.onResumeAds();
        // Just over an hour after loading, the video no longer counts as ready. Showing it then
        // gives no reward, and a new load makes it ready after one more delay.
        idle(fb.videoLoadDelay + 60 * 60 * 1000 + 1);
        assertFalse(fb.isRewardedVideoReady());
        fb.showRewardedVideo();
        idle(fb.videoLoadDelay);
        assertTrue(fb.isRewardedVideoReady());
        assertFalse(sent.contains("onVideoAdReward Facebook"));
    }

    @Test
    public void providersWithoutAFormatShowNothingAndStartTheirNetworkOnce() {
        AppLovinBannerManager appLovin = AppLovinBannerManager.getInstance();
        RelativeLayout layout = new RelativeLayout(activity);
        admob.addBannerToLayout(layout, new RelativeLayout.LayoutParams(-1, -2));
        appLovin.initInterstitial(activity);
        // AppLovin has no interstitial or video, and AdMob no banner. These calls add nothing to
        // the layout, send no events and leave nothing ready.
        appLovin.showRewardedVideo();
        admob.showBanner();
        assertTrue(layout.getChildCount() == 0 && sent.isEmpty() && admob.getBannerView() == null);
        assertFalse(appLovin.isInterstitialReady() || appLovin.isRewardedVideoReady() || admob.isBannerReady());

        AdProvider plain = new AdProvider() {
            @Override
            public String getNetworkName() {
                return "Plain";
            }
        };
        // A provider that overrides only its name uses the default lifecycle; starting, resuming
        // and loading log a single network-init event between them.
        plain.onStartAds();
        plain.onResumeAds();
        plain.loadBanner();
        assertEquals(asList("Ad_InitNetwork Plain"), events());

        admob.initRewardedVideo(activity);
        admob.onResumeAds();
        idle(admob.videoLoadDelay);
        // With useFirstKey set, the first, high-tier id loads.
        assertTrue(admob.highLoaded && admob.isRewardedVideoReady());
        // onDestroyAds drops the loaded video, so it is no longer ready.
        admob.onDestroyAds();
        assertFalse(admob.isRewardedVideoReady());
    }
}
