package game.analytics.tracking;

import game.sdk.util.log.Logger;

/**
 * The game's analytics events: each event is logged as its name followed by its value after a
 * space (the name alone when the value is null).
 */
public final class EventTracker {
    private static final String TAG = "EventTracker";

    private EventTracker() {
    }

    public static void logEvent(String name, String value) {
        String event = value == null ? name : name + " " + value;
        Logger.info(TAG, event);
    }
}
