package com.aldevio.avid.library.adcolony.scripts;

import org.json.JSONObject;

/**
 * Builds the javascript calls of the session script (avid.js) that the bridge sends to the web
 * view. Strings are quoted as JSON; JSON data is passed as it is.
 */
public final class ScriptBuilder {
    public static final String BRIDGE = "avidBridge";

    private ScriptBuilder() {
    }

    private static String call(String function, String arguments) {
        return BRIDGE + "." + function + "(" + arguments + ");";
    }

    public static String buildMessage(String message) {
        return call("postMessage", JSONObject.quote(message));
    }

    public static String buildEvent(String event) {
        return call("publishEvent", JSONObject.quote(event));
    }

    public static String buildStartEvent() {
        return call("startSession", "");
    }

    public static String buildEventWithData(String event, String json) {
        return call("publishEvent", JSONObject.quote(event) + ", " + json);
    }

    public static String buildEventWithoutData(String event) {
        return buildEvent(event);
    }

    public static String buildSessionContext(String json) {
        return call("setSessionContext", json);
    }
}
