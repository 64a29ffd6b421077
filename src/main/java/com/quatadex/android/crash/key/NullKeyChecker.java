package com.quatadex.android.crash.key;

/**
 * Null key checker is used to denote that key is null or invalid
 */
public class NullKeyChecker extends KeyChecker {
    /**
     * No config is held, and neither method reads it.
     */
    NullKeyChecker() {
        super(null);
    }

    @Override
    public void apply() {
        // Do nothing
    }

    @Override
    public boolean isValid() {
        return false;
    }
}
