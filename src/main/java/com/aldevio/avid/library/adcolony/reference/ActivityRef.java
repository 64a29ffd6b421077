package com.aldevio.avid.library.adcolony.reference;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds an activity weakly, so tracking it does not keep it alive.
 */
public class ActivityRef {
    private final WeakReference<Activity> activity;

    public ActivityRef(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }

    public Activity getActivity() {
        return activity.get();
    }

    public boolean refersTo(Activity obj) {
        return activity.get() == obj;
    }
}
