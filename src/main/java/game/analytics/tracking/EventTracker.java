package game.analytics.tracking;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import game.sdk.util.log.Logger;

/**
 * The game's analytics events: each event is logged and kept, in the order given, as its name
 * followed by its value after a space (the name alone when the value is null).
 */
public final class EventTracker {
    private static final String TAG = "EventTracker";
    private static final List<String> events = new ArrayList<String>();

    private EventTracker() {
    }

    public static synchronized void logEvent(String name, String value) {
        String event = value == null ? name : name + " " + value;
        events.add(event);
        Logger.info(TAG, event);
    }

    /**
     * The events given so far, oldest first.
     */
    public static synchronized List<String> getEvents() {
        return Collections.unmodifiableList(new ArrayList<String>(events));
    }
}
