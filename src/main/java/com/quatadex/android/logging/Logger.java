/*
 * Three static passthroughs to the i, w and e methods of android.util.Log. The private constructor
 * keeps the class from being instantiated.
 */
package com.quatadex.android.logging;

import android.util.Log;

import com.quatadex.android.crash.CrashConstants;

/**
 * The SDK's log, written to logcat while CrashConstants.LOGGING_ENABLED is set.
 */
public final class Logger {
    private Logger() {
    }

    public static void info(String tag, String message) {
        // The flag is checked on every call.
        if (CrashConstants.LOGGING_ENABLED) {
            Log.i(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (CrashConstants.LOGGING_ENABLED) {
            Log.w(tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (CrashConstants.LOGGING_ENABLED) {
            Log.e(tag, message);
        }
    }
}
