package com.quatadex.android;

import android.text.TextUtils;

import com.quatadex.android.config.UserConfig;
import com.quatadex.android.crash.CrashConfig;
import com.quatadex.android.crash.CrashConstants;
import com.quatadex.android.model.info.UserInfo;

/**
 * The SDK's shared settings. A_bC_2.Sg replaces the defaults when the SDK starts.
 */
public final class AppSettings {
    public static final ConfigProvider SettingsProvider = new ConfigProvider();
    public static UserConfig FeatureFlags = new UserConfig(null);
    public static final UserInfoProvider InfoProvider = new UserInfoProvider();

    private AppSettings() {
    }

    /**
     * Holds the CrashConfig that the SDK runs with as its settings.
     */
    public static class ConfigProvider {
        private CrashConfig settings = new CrashConfig();

        public CrashConfig getSettings() {
            return settings;
        }

        public void setSettings(CrashConfig settings) {
            this.settings = settings;
        }
    }

    public static class UserInfoProvider {
        /**
         * Reports handed on in this run.
         */
        public int reportCount;

        /**
         * The selected user, or the anonymous address while none is, with the report count.
         */
        public UserInfo getUserInfo() {
            String id = SettingsProvider.getSettings().getUserData().getId();
            return new UserInfo(TextUtils.isEmpty(id) ? CrashConstants.ANONYMOUS_EMAIL : id, reportCount);
        }
    }
}
