package com.quatadex.android;

import android.content.Context;
import android.hardware.SensorManager;

import com.quatadex.android.config.UserConfig;
import com.quatadex.android.config.UserDataStore;
import com.quatadex.android.crash.CrashConfig;
import com.quatadex.android.device.ShakeDetector;
import com.quatadex.android.device.ShakeReportDialog;

/**
 * The SDK's start.
 */
public class A_bC_2 {
    /**
     * Builds the settings for the app key and version, with the user kept from earlier runs, and
     * sets shake reporting going over the tracked activities; closeOption offers the dialog's
     * button that turns it off.
     */
    public static void Sg(Context context, String appKey, String version, boolean closeOption) {
        CrashConfig config = new CrashConfig.Builder(context).setApiKey(appKey).setAppVersion(version).build();
        config.store = new UserDataStore(context);
        config.userData = config.store.load();
        AppSettings.SettingsProvider.setSettings(config);
        AppSettings.FeatureFlags = new UserConfig(config.getUserId());
        AppSettings.FeatureFlags.showExtraButtons = closeOption;
        new ShakeDetector(new ShakeReportDialog(context))
                .start((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
    }
}
