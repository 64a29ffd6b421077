package com.quatadex.android.device.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.quatadex.android.AppSettings;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities: knows the resumed one, and logs into the SDK's settings which
 * activities start and finish and which views are touched in them.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private Activity resumedActivity;

    public ActivityTracker(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
    }

    public Activity getActivity() {
        return resumedActivity;
    }

    /**
     * The root views of the resumed activity's windows, topmost last; empty when none is resumed.
     */
    public List<View> getTouchViews() {
        List<View> views = new ArrayList<View>();
        if (resumedActivity != null) {
            views.add(resumedActivity.getWindow().getDecorView());
        }
        return views;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // touches are watched from the first resume on
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AppSettings.SettingsProvider.getSettings().logActivityState(activity, true);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = activity;
        Window window = activity.getWindow();
        Window.Callback callback = window.getCallback();
        if (!Proxy.isProxyClass(callback.getClass()) || !(Proxy.getInvocationHandler(callback) instanceof TouchLogger)) {
            window.setCallback((Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                    new Class[]{Window.Callback.class}, new TouchLogger(activity, callback)));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // only starts and finishes are logged
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // nothing of the tracker is saved
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppSettings.SettingsProvider.getSettings().logActivityState(activity, false);
    }

    /**
     * Stands before an activity's window callback: each touch that ends is logged, then handed on.
     */
    private static class TouchLogger implements InvocationHandler {
        private final Activity activity;
        private final Window.Callback callback;

        TouchLogger(Activity activity, Window.Callback callback) {
            this.activity = activity;
            this.callback = callback;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getName().equals("dispatchTouchEvent")
                    && ((MotionEvent) args[0]).getActionMasked() == MotionEvent.ACTION_UP) {
                AppSettings.SettingsProvider.getSettings().logTouchEvent(activity, (MotionEvent) args[0]);
            }
            try {
                return method.invoke(callback, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }
}
