/*
 * Checks CrashConfig's builder, its choice of key checker, and the log and extras it hands out.
 * Keys come from key(), which joins the fields with 'g' and appends the checksum of that body, so
 * a good key can be broken one part at a time: the version, the added digit or an empty key.
 * Format keys also steer beta mode, the environment and the server URL, depending on their type
 * and on whether the default server URL was passed.
 */
package com.quatadex.android.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quatadex.android.ServerEnvironment;
import com.quatadex.android.crash.key.KeyChecker;
import com.quatadex.android.crash.key.KeyFormatChecker;
import com.quatadex.android.crash.key.NonEmptyKeyChecker;
import com.quatadex.android.crash.key.NullKeyChecker;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;

@RunWith(RobolectricTestRunner.class)
public class CrashConfigTest {
    /** A key of version 1 with its Adler-32 checksum, as the format checker reads it. */
    static String key(String type, String mode) {
        // For type "0" and mode "2" the body is 1gsalt7g0g2g, followed by its hex checksum.
        String body = "1gsalt7g" + type + "g" + mode + "g";
        return body + KeyChecker.hexChecksum(body);
    }

    private static CrashConfig build(String apiKey, String serverUrl) {
        return new CrashConfig.Builder(RuntimeEnvironment.getApplication()).setApiKey(apiKey).setServerUrl(serverUrl).build();
    }

    @Test
    public void builderSettingsReachTheConfigAndTheKeyPicksItsChecker() {
        CrashConfig config = new CrashConfig.Builder(RuntimeEnvironment.getApplication()).setApiKey(key("0", "0"))
                .setAppVersion("3.1").setEnabled(false).setUserId("ann").setAutoReport(false).setDebugMode(true).build();
        assertEquals("3.1", config.appVersion);
        assertEquals("ann", config.getUserId());
        // setEnabled(false) and setAutoReport(false) must reach the config, and mode "0" leaves
        // beta mode off.
        assertFalse(config.isEnabled() || config.autoReport || config.betaMode);
        assertTrue(config.debugMode && config.isKeyValid());
        assertTrue(config.keyChecker instanceof KeyFormatChecker);

        // Keys the format checker rejects fall back to NonEmptyKeyChecker: free text, version 2
        // (whose checksum is also left stale) and a digit appended after the checksum.
        assertTrue(build("some-key", CrashConstants.DEFAULT_SERVER_URL).keyChecker instanceof NonEmptyKeyChecker);
        assertTrue(build(key("0", "0").replace("1g", "2g"), CrashConstants.DEFAULT_SERVER_URL).keyChecker instanceof NonEmptyKeyChecker);
        assertTrue(build(key("0", "0") + "0", CrashConstants.DEFAULT_SERVER_URL).keyChecker instanceof NonEmptyKeyChecker);
        // An empty key gets NullKeyChecker and is not valid.
        assertTrue(build("", CrashConstants.DEFAULT_SERVER_URL).keyChecker instanceof NullKeyChecker);
        assertFalse(build("", CrashConstants.DEFAULT_SERVER_URL).isKeyValid());
    }

    @Test
    public void betaKeysSwitchModeAndOnPremiseKeysNeedTheirOwnServer() {
        // Type "0" with mode "2" on the default server turns beta mode on, selects QA and replaces
        // the server URL with the beta portal.
        CrashConfig saasBeta = build(key("0", "2"), CrashConstants.DEFAULT_SERVER_URL);
        assertTrue(saasBeta.betaMode);
        assertEquals(ServerEnvironment.Environment2.QA, saasBeta.environment);
        assertEquals("http://beta.portal.example", saasBeta.serverUrl);

        // Type "1" with mode "2" and its own server keeps that URL and the format checker.
        CrashConfig onPremiseBeta = build(key("1", "2"), "http://reports.local");
        assertTrue(onPremiseBeta.betaMode && onPremiseBeta.keyChecker instanceof KeyFormatChecker);
        assertEquals("http://reports.local", onPremiseBeta.serverUrl);

        // Type "1" left on the default server is not taken as a format key.
        CrashConfig onPremiseDefault = build(key("1", "0"), CrashConstants.DEFAULT_SERVER_URL);
        assertTrue(onPremiseDefault.keyChecker instanceof NonEmptyKeyChecker);
    }

    @Test
    public void logKeepsTheLatestHundredAndHandsEachEntryOutOnce() throws Exception {
        CrashConfig config = new CrashConfig();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // 105 entries with even i logging true; only i = 5 to 104 remain, so the oldest is odd (a
        // finish) and the newest, i = 104, a start.
        for (int i = 0; i < 105; i++) {
            config.logActivityState(activity, i % 2 == 0);
        }
        JSONArray log = config.takeLogHistory();
        assertEquals(100, log.length());
        assertTrue(log.getString(0).endsWith("android.app.Activity was finished"));
        assertTrue(log.getString(99).endsWith("android.app.Activity was started"));
        // Taking the log empties it.
        assertEquals(0, config.takeLogHistory().length());

        // Before any extra is added the result is an empty string; after a pop it is an empty JSON
        // object.
        assertEquals("", config.popExtras());
        config.addExtra("level", "3");
        assertEquals("{\"level\":\"3\"}", config.popExtras());
        assertEquals("{}", config.popExtras());
    }
}
