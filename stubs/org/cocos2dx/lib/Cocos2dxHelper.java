package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Cocos2d-x game engine's Java helper. The engine (the game's C++ side) is not
 * built here, so the events the Java side sends it are kept in {@link #events}, oldest first, each
 * as its name and its arguments joined by spaces (e.g. "onBannerAdLoadFail Applovin_High 204").
 */
public class Cocos2dxHelper {
    public static final List<String> events = new ArrayList<>();

    public static synchronized void sendCustomEventToCpp(String name, Object... args) {
        StringBuilder event = new StringBuilder(name);
        for (Object arg : args) {
            event.append(' ').append(arg);
        }
        events.add(event.toString());
    }
}
