/*
 * Exercises VungleAdapter against AdMob's rewarded-video listener, recording each callback as a
 * short string in heard. Work the adapter starts finishes only when the main looper is idled. So
 * the tests check heard both before and after idle, to tell a result given at once from one that
 * waits for the SDK. An adapter is set up with initialize, then used through loadAd and showVideo;
 * onDestroy drops its listener.
 */
package com.vungle.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VungleAdapterTest {
    /** AdMob's side: records what the adapter reports. */
    private final List<String> heard = new ArrayList<String>();
    /**
     * Each callback appends one entry: failures carry their AdMob error code, and a reward carries
     * its amount and type.
     */
    private final MediationRewardedVideoAdListener host = new MediationRewardedVideoAdListener() {
        public void onInitializationSucceeded(MediationRewardedVideoAdAdapter a) {
            heard.add("init");
        }

        public void onInitializationFailed(MediationRewardedVideoAdAdapter a, int errorCode) {
            heard.add("init failed " + errorCode);
        }

        public void onAdLoaded(MediationRewardedVideoAdAdapter a) {
            heard.add("loaded");
        }

        public void onAdFailedToLoad(MediationRewardedVideoAdAdapter a, int errorCode) {
            heard.add("load failed " + errorCode);
        }

        public void onAdOpened(MediationRewardedVideoAdAdapter a) {
            heard.add("opened");
        }

        public void onVideoStarted(MediationRewardedVideoAdAdapter a) {
            heard.add("started");
        }

        public void onRewarded(MediationRewardedVideoAdAdapter a, RewardItem reward) {
            heard.add("rewarded " + reward.getAmount() + " " + reward.getType());
        }

        public void onAdClosed(MediationRewardedVideoAdAdapter a) {
            heard.add("closed");
        }
    };

    /**
     * Builds the server parameters under the keys the adapter reads, appid and placementID. A null
     * value leaves the key mapped to null, which the failure test relies on.
     */
    private static Bundle server(String appId, String placement) {
        Bundle bundle = new Bundle();
        bundle.putString("appid", appId);
        bundle.putString("placementID", placement);
        return bundle;
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so callbacks posted there reach host.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each test takes its own app id: the managers and the SDK outlive a test. */
    private VungleAdapter initialised(Bundle server, Bundle extras) {
        VungleAdapter adapter = new VungleAdapter();
        adapter.initialize(RuntimeEnvironment.getApplication(), null, "user", host, server, extras);
        idle();
        return adapter;
    }

    private List<String> heardThenClear() {
        // Copies before clearing, because heard is reused by the next step of the same test.
        List<String> copy = new ArrayList<String>(heard);
        heard.clear();
        return copy;
    }

    @Test
    public void initialiseWaitsForTheSdkOnceThenSucceedsAtOnce() {
        VungleAdapter first = new VungleAdapter();
        first.initialize(RuntimeEnvironment.getApplication(), null, "user", host, server("init-app", "p1"), null);
        // The first initialise for an app id waits: nothing is reported until the looper runs.
        assertFalse(first.isInitialized());
        assertTrue(heard.isEmpty());
        idle();
        assertTrue(first.isInitialized());
        assertEquals(Arrays.asList("init"), heardThenClear());

        VungleAdapter second = new VungleAdapter();
        second.initialize(RuntimeEnvironment.getApplication(), null, "user", host, server("init-app", "p1"), null);
        // A second adapter on an app id that is already set up succeeds inside initialize, without
        // idling. heard was not cleared, so its one entry is the second adapter's.
        assertTrue(second.isInitialized());
        assertEquals(Arrays.asList("init"), heard);
    }

    @Test
    public void loadReportsACachedAdAtOnceAndLoadsAnotherFirst() {
        Bundle extras = new Bundle();
        // allPlacements adds p2 to the server's p1, so both placements are known at initialise.
        extras.putStringArray("allPlacements", new String[]{"p2"});
        VungleAdapter adapter = initialised(server("load-app", "p1"), extras);
        heard.clear();

        adapter.loadAd(null, server("load-app", "p1"), null);
        // A placement that is not cached yet reports nothing until its load finishes on the
        // looper.
        assertTrue(heard.isEmpty());
        idle();
        assertEquals(Arrays.asList("loaded"), heardThenClear());
        adapter.loadAd(null, server("load-app", "p1"), null);
        // Once p1 is cached, loadAd reports loaded at once.
        assertEquals(Arrays.asList("loaded"), heardThenClear());

        extras.putString("playPlacement", "p2");
        // playPlacement in the extras switches the load to p2, which is not cached yet, so the
        // result waits for the looper again.
        adapter.loadAd(null, server("load-app", "p1"), extras);
        assertTrue(heard.isEmpty());
        idle();
        assertEquals(Arrays.asList("loaded"), heard);
    }

    @Test
    public void showPlaysTheLastLoadAndRewardsTheCompletedVideo() {
        VungleAdapter adapter = initialised(server("show-app", "p1"), null);
        adapter.loadAd(null, server("show-app", "p1"), null);
        idle();
        heard.clear();

        adapter.showVideo();
        idle();
        // A completed play reports opened, started, a reward of 1 vungle, then closed, in that
        // order.
        assertEquals(Arrays.asList("opened", "started", "rewarded 1 vungle", "closed"), heardThenClear());
        // The first play used up the cached ad, so a second show only reports closed.
        adapter.showVideo();
        idle();
        assertEquals(Arrays.asList("closed"), heard);
    }

    @Test
    public void destroyRemovesTheAdaptersListener() {
        VungleAdapter adapter = initialised(server("destroy-app", "p1"), null);
        adapter.loadAd(null, server("destroy-app", "p1"), null);
        // Destroying right after loadAd and before idling removes the adapter's listener. The load
        // result never reaches heard, and the adapter no longer counts as initialised.
        adapter.onDestroy();
        idle();
        assertFalse(adapter.isInitialized());
        assertEquals(Arrays.asList("init"), heard);
    }

    @Test
    public void badSettingsAndUnknownPlacementsFail() {
        initialised(server(null, "p1"), null);
        // A null app id fails with code 1 and a null placement with code 0; the same app id with a
        // placement then succeeds.
        assertEquals(Arrays.asList("init failed 1"), heardThenClear());
        initialised(server("empty-app", null), null);
        assertEquals(Arrays.asList("init failed 0"), heardThenClear());
        initialised(server("empty-app", "p1"), null);
        assertEquals(Arrays.asList("init"), heardThenClear());

        VungleAdapter adapter = initialised(server("bad-app", "p1"), null);
        // A placement the adapter was not initialised with fails the load with code 3.
        adapter.loadAd(null, server("bad-app", "other"), null);
        idle();
        assertEquals(Arrays.asList("init", "load failed 3"), heard);
    }
}
