package com.aldevio.avid.library.adcolony.session.ad;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the session script and the page learn of their session: its id, the app's package, its
 * implementation and creative type.
 */
public class AdSessionContext {
    private final String packageName;
    private final ViewTracker session;

    public AdSessionContext(Context context, ViewTracker session) {
        this.packageName = context.getPackageName();
        this.session = session;
    }

    public JSONObject getJsonContext() {
        JSONObject json = new JSONObject();
        try {
            json.put("adSessionId", session.getSessionId());
            json.put("bundleIdentifier", packageName);
            json.put("implementation", session.getImplementation().toString());
            json.put("creativeType", session.getCreativeType().toString());
        } catch (JSONException ignored) {
            // keys are never null
        }
        return json;
    }

    public JSONObject toJson() {
        return getJsonContext();
    }
}
