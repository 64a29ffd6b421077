/*
 * Fallback checker that accepts any non-null, non-empty key, whatever its form, and leaves the
 * config unchanged when applied.
 */
package com.quatadex.android.crash.key;

import android.text.TextUtils;

import com.quatadex.android.crash.CrashConfig;

/**
 * Just check if key is not empty
 */
public class NonEmptyKeyChecker extends KeyChecker {
    NonEmptyKeyChecker(CrashConfig key) {
        super(key);
    }

    @Override
    public void apply() {
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(config.apiKey);
    }
}
