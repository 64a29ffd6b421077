/*
 * Named switches, each with a text label equal to its constant name and a default on/off value; of
 * the four, only CHECK_EMULATOR is on by default.
 */
package com.quatadex.android.crash;

public enum Feature {
    CLIENT_LOGGING("CLIENT_LOGGING", false),
    CHECK_EMULATOR("CHECK_EMULATOR", true),
    ANONYMOUS_MODE("ANONYMOUS_MODE", false),
    WITH_UTEST("WITH_UTEST", false);

    private final String label;
    private final Boolean defaultValue;

    Feature(String label, Boolean defaultValue) {
        this.label = label;
        this.defaultValue = defaultValue;
    }

    public Boolean getDefaultValue() {
        return defaultValue;
    }

    public String getLabel() {
        return label;
    }
}
