package com.quatadex.android.common;

import com.quatadex.android.util.JsonSerializable;
import com.quatadex.android.util.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * What a report carries to debug it: the event log and the extra data taken from the config.
 */
public class DebugInfo implements JsonSerializable {
    private final JSONArray logHistory;
    private final String extras;

    public DebugInfo(JSONArray logHistory, String extras) {
        this.logHistory = logHistory;
        this.extras = extras;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.put(json, "log", logHistory);
        JsonUtils.put(json, "extras", extras);
        return json;
    }
}
