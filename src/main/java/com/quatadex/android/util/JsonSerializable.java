/*
 * Implemented by types that can write themselves out as a JSONObject.
 */
package com.quatadex.android.util;

import org.json.JSONObject;

public interface JsonSerializable {
    JSONObject toJson();
}
