package game.sdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import game.sdk.util.log.Logger;

/**
 * The ad settings: the activity the ads run in, the ad ids and the ad switches. They come from
 * settings.properties, shipped with the main code: the start reads it with loadSettings() and hands
 * it here with configure(activity, settings).
 */
public final class AdConfig {
    private static final String TAG = "AdConfig";
    private static final String SETTINGS_FILE = "/settings.properties";

    public static Activity activity;

    public static String facebookInterstitialId;
    public static String facebookVideoId;
    public static String facebookBannerId;
    public static String appLovinBannerId;
    public static String appLovinHighBannerId;
    public static String admobVideoId;
    public static String admobVideoId2;

    /**
     * The request every AdMob load uses when set. Nothing in the program sets it, so it stays null
     * and each load builds its own.
     */
    public static AdRequest admobAdRequest;

    private static Properties settings = new Properties();

    private AdConfig() {
    }

    /**
     * Reads settings.properties from the class path; empty settings when it cannot be read.
     */
    public static Properties loadSettings() {
        Properties properties = new Properties();
        InputStream in = AdConfig.class.getResourceAsStream(SETTINGS_FILE);
        if (in == null) {
            Logger.error(TAG, SETTINGS_FILE + " not found");
            return properties;
        }
        try {
            properties.load(in);
        } catch (IOException e) {
            Logger.error(TAG, "cannot read " + SETTINGS_FILE + ": " + e.getMessage());
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        return properties;
    }

    /**
     * Sets the activity the ads run in, and the ids and switches from the settings.
     */
    public static void configure(Activity activity, Properties settings) {
        AdConfig.activity = activity;
        AdConfig.settings = settings;
        facebookInterstitialId = settings.getProperty("facebook_interstitial_id");
        facebookVideoId = settings.getProperty("facebook_video_id");
        facebookBannerId = settings.getProperty("facebook_banner_id");
        appLovinBannerId = settings.getProperty("applovin_banner_id");
        appLovinHighBannerId = settings.getProperty("applovin_high_banner_id");
        admobVideoId = settings.getProperty("admob_video_id");
        admobVideoId2 = settings.getProperty("admob_video_id2");
    }

    /**
     * Whether an ad switch is on. The switch is read under key; fallbackKey is the key read when
     * the settings lack the first (the callers pass the same name twice). A missing switch is off,
     * and only "true" (in any case) is on.
     */
    public static boolean isEnabled(String key, String fallbackKey) {
        return Boolean.parseBoolean(settings.getProperty(key, settings.getProperty(fallbackKey)));
    }

    /**
     * Runs the task on the main thread after delay milliseconds.
     */
    public static void runDelayed(Runnable task, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delay);
    }
}
