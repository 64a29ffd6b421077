package com.quatadex.android.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON writes that cannot fail for the SDK's own keys and values, so callers need no try blocks.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    /**
     * A null value removes the key, as JSONObject.put does. A value JSON cannot hold, such as NaN,
     * is left out.
     */
    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static void put(JSONArray json, Object value) {
        json.put(value);
    }

    public static void append(JSONArray json, String value) {
        json.put(value);
    }

    /**
     * A copy of the array without the element at index; an index outside it gives a plain copy.
     */
    public static JSONArray removeAt(JSONArray json, int index) {
        JSONArray copy = new JSONArray();
        for (int i = 0; i < json.length(); i++) {
            if (i != index) {
                copy.put(json.opt(i));
            }
        }
        return copy;
    }
}
