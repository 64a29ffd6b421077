/*
 * Holds the settings for crash reporting and two buffers of diagnostic data gathered while the app
 * runs. Settings are public fields filled by a constructor or by the nested Builder, and each path
 * attaches a KeyChecker chosen from the API key, whose apply() may then rewrite the server URL,
 * environment and beta flag. Touch and activity events become timestamped lines in a log history
 * capped at 100 entries, while key/value extras collect in a JSON object. takeLogHistory and
 * popExtras hand over what has gathered and start afresh, and the buffer methods are synchronized
 * on the instance.
 */
package com.quatadex.android.crash;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.quatadex.android.ServerEnvironment;
import com.quatadex.android.config.UserData;
import com.quatadex.android.config.UserDataStore;
import com.quatadex.android.crash.key.KeyChecker;
import com.quatadex.android.device.tracking.TouchViewFinder;
import com.quatadex.android.logging.Logger;
import com.quatadex.android.util.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrashConfig {
    /**
     * This default is non-empty and has no five-part versioned form, so a config left at it gets a
     * NonEmptyKeyChecker and isKeyValid() returns true.
     */
    public String apiKey = "BAD_API_KEY";
    public String appVersion = "";
    public boolean enabled = true;
    public ServerEnvironment.Environment2 environment = ServerEnvironment.Environment2.QA;
    public boolean autoReport = true;
    public String userId = null;
    /**
     * KeyFormatChecker compares this with CrashConstants.DEFAULT_SERVER_URL and rejects ON_PREMISE
     * keys while the default is kept.
     */
    public String serverUrl = CrashConstants.DEFAULT_SERVER_URL;
    public boolean betaMode = false;
    public boolean debugMode = false;

    /**
     * Both buffers stay null until the first addExtra or appendLog call creates them.
     */
    public JSONObject extraData = null;
    public JSONArray logHistory = null;
    public KeyChecker keyChecker;
    /**
     * The selected user, and where it is kept across runs (A_bC_2.Sg sets the store).
     */
    public UserData userData = new UserData();
    public UserDataStore store;

    private final static String TAG = CrashConfig.class.getSimpleName();

    public String getUserId() {
        return userId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public UserData getUserData() {
        return userData;
    }

    public UserDataStore getStore() {
        return store;
    }

    /**
     * The checker picked here sees only the defaults, and apply() is not called; Builder.build()
     * replaces it once the real key is known.
     */
    public CrashConfig() {
        keyChecker = KeyChecker.create(this);
    }

    /**
     * The checker is chosen but apply() is not called, so a valid BETA key does not set betaMode
     * or change the environment.
     */
    public CrashConfig(String apiKey) {
        this.apiKey = apiKey;
        keyChecker = KeyChecker.create(this);
    }

    public CrashConfig(boolean enabled,
                       String apiKey,
                       ServerEnvironment.Environment2 environment,
                       boolean autoReport,
                       String userId,
                       String serverUrl,
                       String appVersion) {
        this.enabled = enabled;
        this.apiKey = apiKey;
        this.appVersion = appVersion;
        this.environment = environment;
        this.autoReport = autoReport;
        this.userId = userId;
        this.serverUrl = serverUrl;
        // The checker is created only after every field is set, since KeyFormatChecker reads
        // apiKey and serverUrl; apply() may then override the serverUrl and environment passed in.
        keyChecker = KeyChecker.create(this);
        keyChecker.apply();
    }

    public static class Builder implements ConfigBuilder {
        CrashConfig config;
        /**
         * Used only to resolve the string resource in setApiKeyResource.
         */
        Context context;

        public Builder(Context context) {
            this.context = context;
            this.config = new CrashConfig();
        }

        @Override
        public ConfigBuilder setApiKeyResource(int resourceId) {
            // getString throws Resources.NotFoundException if the id names no string resource.
            config.apiKey = context.getString(resourceId);
            return this;
        }

        @Override
        public ConfigBuilder setApiKey(String key) {
            config.apiKey = key;
            return this;
        }

        @Override
        public ConfigBuilder setEnabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        @Override
        public ConfigBuilder setAppVersion(String version) {
            config.appVersion = version;
            return this;
        }

        @Override
        public ConfigBuilder setEnvironment(ServerEnvironment.Environment2 environment) {
            config.environment = environment;
            return this;
        }

        @Override
        public ConfigBuilder setAutoReport(boolean autoReport) {
            config.autoReport = autoReport;
            return this;
        }

        @Override
        public ConfigBuilder setUserId(String userId) {
            config.userId = userId;
            return this;
        }

        @Override
        public ConfigBuilder setServerUrl(String url) {
            config.serverUrl = url;
            return this;
        }

        @Override
        public ConfigBuilder setDebugMode(boolean debugMode) {
            config.debugMode = debugMode;
            return this;
        }

        @Override
        public CrashConfig build() {
            // The checker is rebuilt here so it sees the final key and server URL; apply() runs
            // last, so a BETA key overrides any environment set earlier, and for SAAS any server
            // URL too.
            config.keyChecker = KeyChecker.create(config);
            config.keyChecker.apply();
            return config;
        }
    }

    private static final int MAXIMUM_LOG_HISTORY_SIZE = 100;

    /**
     * Null or empty text is dropped; when the history already holds 100 lines the oldest is
     * removed first, so it never grows past 100.
     */
    private synchronized void appendLog(String content) {
        if (TextUtils.isEmpty(content)) return;

        if (logHistory == null) {
            logHistory = new JSONArray();
        }
        if (logHistory.length() >= MAXIMUM_LOG_HISTORY_SIZE) {
            // JSONArray.remove exists only from API 19 (KitKat), so older devices go through
            // JsonUtils.removeAt.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                logHistory.remove(0);
            } else {
                logHistory = JsonUtils.removeAt(logHistory, 0);
            }
        }

        // A new formatter is built on each call, in the default locale, with a 24-hour hour field.
        String now = new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
        // Each entry is one string: the timestamp, a tab, then the event text.
        JsonUtils.append(logHistory, now + "\t" + content);
    }

    /**
     * Returns null if nothing was ever logged; afterwards the field holds an empty array, so later
     * appends start a new history.
     */
    public synchronized JSONArray takeLogHistory() {
        JSONArray oldValue = logHistory;
        logHistory = new JSONArray();
        return oldValue;
    }

    /**
     * Records which view a touch landed on, as located by TouchViewFinder; nothing is logged when
     * the activity is null or no view is found.
     */
    public void logTouchEvent(Activity attachedActivity, MotionEvent motionEvent) {
        if (attachedActivity == null) {
            return;
        }
        View view = TouchViewFinder.getInstance().findView(attachedActivity, motionEvent);
        if (view == null) {
            return;
        }
        String viewName = "";
        try {
            // Positive ids are looked up as resource entry names; others, such as View.NO_ID (-1),
            // are written as "resourceID=-1".
            if (view.getId() > 0) {
                viewName = attachedActivity.getResources().getResourceEntryName(view.getId());
            } else {
                viewName = String.format("resourceID=%d", view.getId());
            }
        } catch (Exception e) {
            // getResourceEntryName throws for ids that are not resources, such as generated ones,
            // and the numeric form is used instead; only if that also fails is the error logged,
            // with the name left empty.
            try {
                viewName = String.format("resourceID=%d", view.getId());
            } catch (Exception e2) {
                Logger.error(TAG, "get view resource failed: " + e.toString());
            }
        }
        String content = "In activity " + attachedActivity.getClass().getName() +
                " View(" + viewName + ") of type " +
                view.getClass().getName() + " received a click event";
        appendLog(content);
    }

    public void logActivityState(Activity activity, boolean started) {
        if (activity == null) {
            return;
        }
        // For example, class com.x.MainActivity with started false logs "com.x.MainActivity was
        // finished".
        String event = started ? " was started" : " was finished";
        appendLog(activity.getClass().getName() + event);
    }

    public synchronized void addExtra(String key, String value) {
        if (extraData == null) {
            extraData = new JSONObject();
        }
        JsonUtils.put(extraData, key, value);
    }

    /**
     * Returns "" if addExtra was never called; otherwise it returns the extras as JSON text and
     * puts an empty object in their place, so a second call right after gives "{}".
     */
    public synchronized String popExtras() {
        String extra = "";
        if (extraData != null) {
            extra = extraData.toString();
            extraData = new JSONObject();
        }
        return extra;
    }

    /**
     * The current checker re-reads the config's fields on each call, so later changes to apiKey or
     * serverUrl change the answer; a NullKeyChecker always answers false.
     */
    public boolean isKeyValid() {
        return keyChecker.isValid();
    }
}
