package com.quatadex.android.config;

/**
 * The SDK's switches for its user: the configured user id and whether the report dialog offers
 * its extra (close) button.
 */
public class UserConfig {
    private final String userId;
    public boolean showExtraButtons = false;

    public UserConfig(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
