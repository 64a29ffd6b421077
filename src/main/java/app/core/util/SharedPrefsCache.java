package app.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists kept across runs in the app's shared preferences, each as a JSON array under its key.
 */
public class SharedPrefsCache {
    private final SharedPreferences preferences;

    public SharedPrefsCache(Context context) {
        preferences = context.getSharedPreferences("ad_cache", Context.MODE_PRIVATE);
    }

    /**
     * The list kept under key, or null when none is kept.
     */
    public <T> List<T> get(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            List<T> list = new ArrayList<T>();
            for (int i = 0; i < array.length(); i++) {
                list.add(type.cast(array.get(i)));
            }
            return list;
        } catch (JSONException e) {
            return null;
        }
    }

    public synchronized void put(String key, List list) {
        preferences.edit().putString(key, new JSONArray(list).toString()).commit();
    }
}
