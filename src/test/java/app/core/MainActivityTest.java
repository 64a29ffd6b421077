package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.quatadex.android.AppSettings;
import com.testin.agent.BugoutConfig;
import com.testin.agent.a.h;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;

import game.sdk.ads.AdConfig;
import game.sdk.ads.networks.FacebookAdManager;

/**
 * The program's start in Robolectric, its host here; the README's start command runs it, and its
 * log shows what the start does.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startSetsTheGamesPartsGoing() throws Exception {
        ShadowLog.stream = System.out;
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // the manifest's permissions, as an install grants them
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BugoutConfig.permissions);
        // the manager outlives the activities of earlier tests
        FacebookAdManager.getInstance().destroyAds();
        h.e_3 = false;
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertSame(activity, AdConfig.activity);
            assertEquals("YOUR_APP_KEY", AppSettings.SettingsProvider.getSettings().apiKey);
            for (int i = 0; i < 500 && !h.e_3; i++) {
                Thread.sleep(10);
            }
            assertTrue(h.e_3);

            ViewGroup content = activity.findViewById(android.R.id.content);
            assertSame(FacebookAdManager.getInstance().getBannerView(), ((ViewGroup) content.getChildAt(0)).getChildAt(0));
            assertTrue(Cocos2dxHelper.events.containsAll(Arrays.asList("onFullscreenAdInitStart Facebook",
                    "onVideoAdInitStart Facebook", "onBannerAdInitStart Applovin", "onVideoAdInitStart Admob")));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertTrue(FacebookAdManager.getInstance().isInterstitialReady());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
            ShadowLog.stream = null;
        }
    }
}
