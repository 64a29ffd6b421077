/*
 * Exercises the AVID session pieces one at a time: ActivityTracker's choice of root views,
 * SessionManager's lookups and listener calls, the order of scripts a started NativeDisplaySession
 * sends, and WebViewBridge's handling of a page web view. Scripts are captured by RecordingWebView
 * so each expected list can be compared in order. The JavaScript interface is read back from the
 * Robolectric web view shadow under JsSessionInterface.INTERFACE_NAME.
 */
package com.aldevio.avid.library.adcolony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import com.aldevio.avid.library.adcolony.activity.ActivityTracker;
import com.aldevio.avid.library.adcolony.registry.SessionListener;
import com.aldevio.avid.library.adcolony.registry.SessionManager;
import com.aldevio.avid.library.adcolony.scripts.ScriptBuilder;
import com.aldevio.avid.library.adcolony.session.AdSessionConfiguration;
import com.aldevio.avid.library.adcolony.session.ad.AdSessionContext;
import com.aldevio.avid.library.adcolony.session.ad.NativeDisplaySession;
import com.aldevio.avid.library.adcolony.session.ad.NativeVideoSession;
import com.aldevio.avid.library.adcolony.session.ad.bridge.BridgeSession;
import com.aldevio.avid.library.adcolony.session.ad.bridge.JsSessionInterface;
import com.aldevio.avid.library.adcolony.session.ad.bridge.WebViewBridge;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AvidLibraryTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A display session whose web view records what it runs. */
    private NativeDisplaySession recordingSession(String id, final WebView webView) {
        // Anonymous subclass whose getWebView returns the given view; the startup test relies on
        // the scripts landing there.
        return new NativeDisplaySession(app, id, new AdSessionConfiguration()) {
            @Override
            public WebView getWebView() {
                return webView;
            }
        };
    }

    @Test
    public void activityTrackerGivesTheLastFocusedActivityAndPrunesDestroyedOnes() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // Both windows gain focus, second last; first is then added twice, which is expected not
        // to put it ahead of second.
        first.windowFocusChanged(true);
        second.windowFocusChanged(true);
        ActivityTracker tracker = new ActivityTracker();
        tracker.addActivity(first.get());
        tracker.addActivity(second.get());
        tracker.addActivity(first.get());

        assertEquals(Arrays.asList(second.get().getWindow().getDecorView()), tracker.getRootViews());

        // Once second is destroyed the tracker is expected to drop it and fall back to first.
        second.pause().stop().destroy();
        assertEquals(Arrays.asList(first.get().getWindow().getDecorView()), tracker.getRootViews());

        // With no focused activity left, no root views are reported at all.
        first.windowFocusChanged(false);
        assertTrue(tracker.getRootViews().isEmpty());
    }

    @Test
    public void sessionManagerFindsSessionsAndTellsItsListenerAtTheEdges() {
        final List<String> heard = new ArrayList<String>();
        SessionManager manager = new SessionManager();
        // Each callback records the state it sees at that moment, so the final list shows only the
        // transitions.
        manager.setListener(new SessionListener() {
            @Override
            public void onActiveChanged(SessionManager m) {
                heard.add("active " + m.hasActiveSessions());
            }

            @Override
            public void onTrackersChanged(SessionManager m) {
                heard.add("sessions " + !m.hasNoSessions());
            }
        });
        NativeDisplaySession first = new NativeDisplaySession(app, "first", new AdSessionConfiguration());
        NativeVideoSession second = new NativeVideoSession(app, "second", new AdSessionConfiguration());
        // The session object also serves as its own tracker.
        manager.addSession(first, first);
        manager.addSession(second, second);

        assertSame(first, manager.getSession("first"));
        assertSame(second, manager.getTracker("second"));
        assertSame(second, manager.findTrackerForView(second.getWebView()));
        // A web view that belongs to no registered session finds nothing.
        assertNull(manager.findTrackerForView(new WebView(app)));

        first.start();
        second.start();
        first.prepareSession();
        JsSessionInterface avid = (JsSessionInterface) shadowOf(first.getWebView()).getJavascriptInterface(JsSessionInterface.INTERFACE_NAME);
        first.finishSession();
        // Finishing first clears the session on its JavaScript interface and removes it from
        // lookup by id, while second still keeps the manager active.
        assertTrue(manager.hasActiveSessions() && avid.getSession() == null);
        assertNull(manager.getSession("first"));
        second.finishSession();
        assertTrue(!manager.hasActiveSessions() && manager.hasNoSessions());
        // Two adds, two starts and two finishes give only four calls: the first add, the first
        // start, the last finish and the emptying of the manager.
        assertEquals(Arrays.asList("sessions true", "active true", "active false", "sessions false"), heard);
    }

    @Test
    public void startedSessionInjectsThenSendsContextStartAndQueuedEvents() throws Exception {
        RecordingWebView webView = new RecordingWebView(app);
        NativeDisplaySession session = recordingSession("display-1", webView);
        // A one-element array lets the anonymous listener count its calls.
        final int[] ready = new int[1];
        session.getBridgeSession().setListener(new BridgeSession.ReadyListener() {
            @Override
            public void onSessionReady() {
                ready[0]++;
            }
        });
        // Both events are sent before start, so they must be held and sent after the start event;
        // one carries JSON data and one has none.
        session.getBridgeSession().sendEventWithData("impression", new JSONObject("{\"n\":1}"));
        session.getBridgeSession().sendEventWithData("loaded", null);

        session.start();

        String context = new AdSessionContext(app, session).getJsonContext().toString();
        assertTrue(context.contains("\"adSessionId\":\"display-1\""));
        // Expected order: injection script, session context, start event, then the two held events
        // in the order they were sent.
        assertEquals(Arrays.asList(AdSessionUtils.getInjectionScript(),
                ScriptBuilder.buildSessionContext(context),
                ScriptBuilder.buildStartEvent(),
                ScriptBuilder.buildEventWithData("impression", "{\"n\":1}"),
                ScriptBuilder.buildEventWithoutData("loaded")), webView.scripts);
        assertEquals(1, ready[0]);
        // A video session built with a null configuration still has a web view.
        assertTrue(session.getWebView() != null && new NativeVideoSession(app, "v", null).getWebView() != null);

        session.getBridgeSession().sendEventWithData("click", null);
        // After start an event goes out at once, as the sixth script after the five from startup.
        assertEquals(ScriptBuilder.buildEventWithoutData("click"), webView.scripts.get(5));
    }

    @Test
    public void pageBridgeHandsTheWebViewOnOnceThePageReadsItsContext() {
        NativeDisplaySession session = new NativeDisplaySession(app, "page-1", new AdSessionConfiguration());
        BridgeSession bridgeSession = new BridgeSession(new AdSessionContext(app, session));
        WebViewBridge bridge = new WebViewBridge(new AdSessionContext(app, session), bridgeSession);
        RecordingWebView page = new RecordingWebView(app);

        // Attaching the page registers the JavaScript interface but runs no script yet.
        bridge.setWebView(page);
        JsSessionInterface avid = (JsSessionInterface) shadowOf(page).getJavascriptInterface(JsSessionInterface.INTERFACE_NAME);
        assertNotNull(avid);
        assertTrue(page.scripts.isEmpty());

        // The page reading its context through the interface leads to injection; the idle lets the
        // main looper run what that posted before the checks.
        assertTrue(avid.getAvidAdSessionContext().contains("\"adSessionId\":\"page-1\""));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bridgeSession.isInjected());
        assertEquals(AdSessionUtils.getInjectionScript(), page.scripts.get(0));

        // Setting the same page again keeps the same interface object.
        bridge.setWebView(page);
        assertSame(avid, shadowOf(page).getJavascriptInterface(JsSessionInterface.INTERFACE_NAME));

        // Detaching clears the interface's session and resets the injected state.
        bridge.detachWebView();
        assertNull(avid.getSession());
        assertFalse(bridgeSession.isInjected());
    }
}
