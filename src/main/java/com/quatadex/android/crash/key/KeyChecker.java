/*
 * Base for strategies that judge a CrashConfig's API key and may adjust the config to match it.
 * create() tries the strict format check first, then a plain non-empty check, and falls back to
 * NullKeyChecker, which rejects everything. The static helpers compute the Adler-32 sum that the
 * format check compares.
 */
package com.quatadex.android.crash.key;

import com.quatadex.android.crash.CrashConfig;

import java.util.zip.Adler32;

public abstract class KeyChecker {
    CrashConfig config;

    KeyChecker(CrashConfig config) {
        this.config = config;
    }

    public abstract void apply();
    public abstract boolean isValid();


    public static String hexChecksum(String contentFromApiKey) {
        long value = checksum(contentFromApiKey);
        // Long.toHexString gives lowercase digits without leading zeros, and a null input gives
        // "0".
        return Long.toHexString(value);
    }

    public static long checksum(String contentFromApiKey) {
        if(contentFromApiKey == null)
            return 0;
        Adler32 adler = new Adler32();
        // getBytes() uses the platform default charset, so the sum for a non-ASCII key depends on
        // it.
        byte[] bytes = contentFromApiKey.getBytes();
        adler.update(bytes, 0, bytes.length);
        return adler.getValue();
    }

    /**
     * Calling isValid() here matters: for KeyFormatChecker it also stores keyMode and keyType,
     * which apply() reads later.
     */
    public static KeyChecker create(CrashConfig key) {
        KeyChecker checker;

        checker = new KeyFormatChecker(key);
        if(checker.isValid()) {
            return checker;
        }

        checker = new NonEmptyKeyChecker(key);
        if(checker.isValid()) {
            return checker;
        }

        return new NullKeyChecker();
    }
}
