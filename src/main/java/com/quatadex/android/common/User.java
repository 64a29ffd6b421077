package com.quatadex.android.common;

import com.quatadex.android.util.JsonSerializable;
import com.quatadex.android.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user of an account whom reports can be sent as, known by name.
 */
public class User implements JsonSerializable {
    private static final String NAME_KEY = "name";
    private final String name;

    public User(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.put(json, NAME_KEY, name);
        return json;
    }

    /**
     * Null when the text is not a user's JSON.
     */
    public static User fromJson(String json) {
        try {
            return new User(new JSONObject(json).getString(NAME_KEY));
        } catch (JSONException e) {
            return null;
        }
    }
}
