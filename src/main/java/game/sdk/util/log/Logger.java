package game.sdk.util.log;

import android.util.Log;

/**
 * The game's log, over android.util.Log. A null message (an exception without one) is logged as
 * "null".
 */
public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
