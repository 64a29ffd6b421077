package com.quatadex.android.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.quatadex.android.common.User;

/**
 * Keeps the selected user across runs, in the SDK's shared preferences.
 */
public class UserDataStore {
    private static final String USER_KEY = "user";
    private final SharedPreferences preferences;

    public UserDataStore(Context context) {
        preferences = context.getSharedPreferences("quatadex", Context.MODE_PRIVATE);
    }

    public void save(UserData userData) {
        SharedPreferences.Editor editor = preferences.edit();
        if (userData.user == null) {
            editor.remove(USER_KEY);
        } else {
            editor.putString(USER_KEY, userData.user.toJson().toString());
        }
        editor.apply();
    }

    /**
     * The user data saved last, or none selected when nothing was saved.
     */
    public UserData load() {
        UserData userData = new UserData();
        String json = preferences.getString(USER_KEY, null);
        if (json != null) {
            userData.select(User.fromJson(json));
        }
        return userData;
    }
}
