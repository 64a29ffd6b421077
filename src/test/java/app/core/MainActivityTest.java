/*
 * Launches MainActivity twice in one Robolectric process and checks what the first launch leaves
 * behind: the activity handed to AdConfig, the settings key, the flag polled on h, the banner
 * placed in the content view, the ad-network start events and an interstitial that is ready after
 * six simulated seconds. The second launch checks that a shake reaches a report whose progress
 * dialog is hosted by the new activity. It also checks that an uncaught exception on another
 * thread leaves one file under the app's bugout folder. The default exception handler and the log
 * stream are global, so they are swapped at the start and put back in finally.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.quatadex.android.AppSettings;
import com.quatadex.android.ResourceIds;
import com.testin.agent.BugoutConfig;
import com.testin.agent.a.h;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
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
        // Prints Robolectric's captured log on standard output so the start sequence shows in the
        // console; it is switched off before the relaunch.
        ShadowLog.stream = System.out;
        // Keeps the JVM-wide default handler for finally and installs one that swallows
        // exceptions, so nothing set during the launch leaks into later tests.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> { });
        Application app = RuntimeEnvironment.getApplication();
        // the manifest's permissions, as an install grants them
        shadowOf(app).grantPermissions(BugoutConfig.permissions);
        // A fake accelerometer on the shadow sensor manager, so the relaunch can feed it a reading
        // later.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        SensorManager sensors = (SensorManager) app.getSystemService(Application.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(accelerometer);
        // the manager and the agent outlive the activities of earlier tests
        FacebookAdManager.getInstance().destroyAds();
        h.a = null;
        h.e_3 = false;
        try {
            // setup() runs create, start, resume and visible in that order.
            ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = first.get();
            assertSame(activity, AdConfig.activity);
            assertEquals("YOUR_APP_KEY", AppSettings.SettingsProvider.getSettings().apiKey);
            // Polls every 10 ms, at most 500 times (about five seconds), and stops as soon as the
            // flag turns true.
            for (int i = 0; i < 500 && !h.e_3; i++) {
                Thread.sleep(10);
            }
            assertTrue(h.e_3);

            ViewGroup content = activity.findViewById(android.R.id.content);
            // The banner is expected as the first child of the first view inside
            // android.R.id.content.
            assertSame(FacebookAdManager.getInstance().getBannerView(), ((ViewGroup) content.getChildAt(0)).getChildAt(0));
            // containsAll ignores order and extra entries, so only these four start events must be
            // present.
            assertTrue(Cocos2dxHelper.events.containsAll(Arrays.asList("onFullscreenAdInitStart Facebook",
                    "onVideoAdInitStart Facebook", "onBannerAdInitStart Applovin", "onVideoAdInitStart Admob")));
            // Moves the main looper's clock six seconds on, running every delayed task due by
            // then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertTrue(FacebookAdManager.getInstance().isInterstitialReady());

            // a relaunch in the same process: the agent and the SDK it started stay as they are
            ShadowLog.stream = null;
            // The first activity is torn down fully before the second is built.
            first.pause().stop().destroy();
            MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
            // A reading of 30 and 5 on x and y with gravity on z, stamped at one second
            // (1000000000 ns).
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,
                    new float[]{30, 5, 9.8f}).setTimestamp(1000000000L).build());
            // Only one dialog may have been shown in the whole test; the accept click below is
            // made on it.
            assertEquals(1, ShadowDialog.getShownDialogs().size());
            // Accept builds the progress dialog on the activity the report was shown on
            ShadowDialog.getLatestDialog().findViewById(ResourceIds.ViewIds.acceptButton).performClick();
            Context progressHost = ShadowDialog.getLatestDialog().getContext();
            // Unwraps ContextWrapper layers until an Activity appears; a context that is neither
            // would fail with ClassCastException.
            while (!(progressHost instanceof Activity)) {
                progressHost = ((ContextWrapper) progressHost).getBaseContext();
            }
            assertSame(second, progressHost);
            // join makes sure the dying thread's handler has run before the files are counted.
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("boom");
            });
            crashing.start();
            crashing.join();
            // listFiles gives null when the folder is missing, so that case fails with a
            // NullPointerException rather than a wrong count.
            assertEquals(1, new File(app.getFilesDir(), "bugout").listFiles().length);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
            ShadowLog.stream = null;
        }
    }
}
