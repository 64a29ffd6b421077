/*
 * Drives the agent package's start-up and crash path under Robolectric, reading results back from
 * lines logged under f.TAG. Before each test it gives h.b the application and clears h.e_3. It
 * also installs a default uncaught-exception handler that collects what reaches it, so crashes
 * handed on by the code under test land in handedBack. After each test the original handler is put
 * back. The start tests call g.a with a BugoutConfig and check settings, the permission check and
 * the installed handler. The crash test records crashes, sends the activity to the background, and
 * checks that each report is logged once and its file removed.
 */
package com.testin.agent.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import com.quatadex.android.AppSettings;
import com.testin.agent.BugoutConfig;
import com.testin.agent.e.f;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AgentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured at construction, before setUp replaces it, so the After method can restore it.
     */
    private final Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
    private final List<Throwable> handedBack = new ArrayList<Throwable>();

    @Before
    public void giveTheAgentItsApp() {
        h.b = app;
        // The tests below expect h.e_3 to be true after a successful start and false after a
        // failed one, so it is cleared first.
        h.e_3 = false;
        // This handler ends the chain: a crash the code under test hands on is collected here
        // instead of ending the test run.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                handedBack.add(e);
            }
        });
    }

    @After
    public void restoreTheDefaultHandler() {
        Thread.setDefaultUncaughtExceptionHandler(before);
    }

    /** What the agent's log says, once a line ending with last is written. */
    private static List<String> logUntil(String last) throws InterruptedException {
        List<String> lines = new ArrayList<String>();
        // Polls at most 500 times at 10 ms, about five seconds, because the lines may be written
        // after the call under test returns. It stops early once any line ends with last;
        // otherwise it returns whatever was logged when time ran out.
        for (int i = 0; i < 500 && !lines.stream().anyMatch(line -> line.endsWith(last)); i++) {
            Thread.sleep(10);
            lines.clear();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(f.TAG)) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    @Test
    public void startPreparesTheAgentAndStartsTheBugReportSdk() throws Exception {
        // Grants every permission the config lists, so the permission check passes.
        shadowOf(app).grantPermissions(BugoutConfig.permissions);
        h.a = new BugoutConfig("agent-key", true, true, true, true);
        new g().a(app);
        assertEquals("agent-key", AppSettings.SettingsProvider.getSettings().apiKey);
        assertEquals("1.0", AppSettings.SettingsProvider.getSettings().appVersion);
        assertTrue(AppSettings.FeatureFlags.showExtraButtons);

        List<String> log = logUntil("Bugout Init Successed");
        // Start still succeeds while reporting native crash monitoring as off.
        assertTrue(log.contains("Native crash monitoring is off: the agent's native library is not in this build."));
        assertTrue(h.e_3 && h.c(app).isDirectory());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof d);
    }

    @Test
    public void startStopsAtTheFirstMissingPermission() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        h.a = new BugoutConfig("agent-key", true, false, false, false);
        new g().a(app);
        // Only INTERNET is granted, so ACCESS_NETWORK_STATE is reported missing, INTERNET is not,
        // and the start fails without setting h.e_3 or installing d.
        List<String> log = logUntil("Bugout Init Failed.");
        assertTrue(log.contains(Manifest.permission.ACCESS_NETWORK_STATE + " is missing!!!"));
        assertFalse(log.contains(Manifest.permission.INTERNET + " is missing!!!"));
        assertFalse(h.e_3 || Thread.getDefaultUncaughtExceptionHandler() instanceof d);
    }

    @Test
    public void crashesAreRecordedThenHandedOnOnceWhenTheAppGoesToTheBackground() throws Exception {
        // The handler returned by d.a(app) must pass the crash on to the collecting handler from
        // setUp, as the next assertions check.
        Thread.setDefaultUncaughtExceptionHandler(d.a(app));
        Thread crashing = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new RuntimeException(new IllegalStateException("boom"));
            }
        });
        crashing.start();
        crashing.join();
        assertEquals("boom", handedBack.get(0).getCause().getMessage());
        // A caught exception passed to d.a is recorded too, so two files now sit in h.c(app).
        d.a(new UnsupportedOperationException("caught"));
        assertEquals(2, h.c(app).listFiles().length);

        app.registerActivityLifecycleCallbacks(new c());
        // Pausing and stopping the only activity sends the recorded reports to the log.
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        // Waits for the second report, whose JSON ends with the caught message. Exactly two lines
        // means each file was logged once, crash first.
        List<String> log = logUntil("caught\"}}");
        assertEquals(2, log.size());
        JSONObject crash = new JSONObject(log.get(0).substring("Crash report: ".length()));
        assertEquals("java.lang.IllegalStateException -> boom", crash.getJSONObject("data").getString("message"));
        assertEquals(0, h.c(app).listFiles().length);
        // Calling j.a(app).a() again adds no log lines, because the files were deleted once sent.
        j.a(app).a();
        assertEquals(2, ShadowLog.getLogsForTag(f.TAG).size());
    }
}
