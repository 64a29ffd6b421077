/*
 * Maps the numeric mode field of an API key to a named mode; UNKNOWN marks a code that is missing,
 * not an integer, or not listed.
 */
package com.quatadex.android.crash.key;

public enum KeyMode {
    DEFAULT(0),
    SDK(1),
    BETA(2),
    UNKNOWN(-1);
    int code;

    KeyMode(int i) {
        this.code = i;
    }

    /**
     * Parses code and maps it to a mode.
     */
    public static KeyMode parse(String code) {
        try {
            // Integer.parseInt accepts a sign but no spaces, so "2" gives BETA while " 2" gives
            // UNKNOWN; "-1" also reaches UNKNOWN through its own code.
            int c = Integer.parseInt(code);
            for (KeyMode mode : values()) {
                if(mode.code == c) return mode;
            }
        }
        catch (NumberFormatException e) {}
        return UNKNOWN;
    }
}
