/*
 * Maps the numeric type field of an API key to SAAS or ON_PREMISE; UNKNOWN marks a code that is
 * missing, not an integer, or not listed.
 */
package com.quatadex.android.crash.key;

public enum KeyType {
    SAAS(0),
    ON_PREMISE(1),
    UNKNOWN(-1);
    int code;

    KeyType(int i) {
        this.code = i;
    }

    /**
     * Parses code and maps it to a type.
     */
    public static KeyType parse(String code) {
        try {
            // "0" gives SAAS and "1" gives ON_PREMISE; any other number, or any text that is not
            // an integer, gives UNKNOWN.
            int c = Integer.parseInt(code);
            for (KeyType type : values()) {
                if(type.code == c) return type;
            }
        }
        catch (NumberFormatException e) {}
        return UNKNOWN;
    }
}
