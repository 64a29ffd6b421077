/*
 * Keeps a process-wide list of activity references and picks from it the decor view of a focused,
 * visible activity window. addActivity registers activities and skips any that refersTo already
 * matches. getRootViews walks the list, prunes entries whose activity is gone, finishing or
 * destroyed, and returns zero or one view. The shared instance is built in a static initializer
 * and can be replaced through setInstance.
 */
package com.aldevio.avid.library.adcolony.activity;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.VisibleForTesting;
import android.view.View;
import android.view.Window;

import com.aldevio.avid.library.adcolony.reference.ActivityRef;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityTracker
{
    private static ActivityTracker instance;
    private final ArrayList<ActivityRef> activityRefs;
    
    static {
        ActivityTracker.instance = new ActivityTracker();
    }
    
    public ActivityTracker() {
        this.activityRefs = new ArrayList<ActivityRef>();
    }
    
    public static ActivityTracker getInstance() {
        return ActivityTracker.instance;
    }
    
    @VisibleForTesting
    ActivityRef findActivityRef(final Activity obj) {
        // A linear scan that returns null when nothing matches; addActivity relies on that null to
        // avoid adding the same activity twice.
        for (final ActivityRef activityRef : this.activityRefs) {
            if (activityRef.refersTo(obj)) {
                return activityRef;
            }
        }
        return null;
    }
    
    @VisibleForTesting
    private View getRootView(final ActivityRef activityRef) {
        View decorView = null;
        final Activity activity = activityRef.getActivity();
        if (activity != null) {
            final Window window = activity.getWindow();
            if (window != null) {
                // A window without focus yields null even when its decor view is shown, so only a
                // focused activity can supply a root view.
                if (activity.hasWindowFocus()) {
                    decorView = window.getDecorView();
                    if (decorView == null || !decorView.isShown()) {
                        decorView = null;
                    }
                }
                else {
                    decorView = null;
                }
            }
        }
        return decorView;
    }
    
    @VisibleForTesting
    List<ActivityRef> getActivityRefs() {
        return this.activityRefs;
    }
    
    // Drops dead activities and reports only the last one with a focused, shown window.
    public List<View> getRootViews() {
        final ArrayList<View> list = new ArrayList<View>();
        // An explicit iterator lets invalid entries be removed during the walk without a
        // ConcurrentModificationException.
        final Iterator<ActivityRef> iterator = this.activityRefs.iterator();
        View rootView = null;
        while (iterator.hasNext()) {
            final ActivityRef activityRef = iterator.next();
            if (this.isInvalid(activityRef)) {
                iterator.remove();
            }
            else {
                final View refRootView = this.getRootView(activityRef);
                if (refRootView == null) {
                    continue;
                }
                // Later matches overwrite earlier ones, because entries are appended in the order
                // they were added; if A and B both have focused, shown windows, only B's view is
                // returned.
                rootView = refRootView;
            }
        }
        if (rootView != null) {
            list.add(rootView);
        }
        return list;
    }
    
    @VisibleForTesting
    boolean isInvalid(final ActivityRef activityRef) {
        final Activity activity = activityRef.getActivity();
        if (activity == null) {
            return true;
        }
        // Below API 17 Activity.isDestroyed is not available, so isFinishing is used as the test
        // instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return activity.isFinishing();
        }
        return activity.isDestroyed();
    }
    
    public void addActivity(final Activity activity) {
        if (this.findActivityRef(activity) == null) {
            this.activityRefs.add(new ActivityRef(activity));
        }
    }
    
    public void clearActivities() {
        // Drops every reference, so getRootViews returns an empty list until activities are added
        // again.
        this.activityRefs.clear();
    }
    
    @VisibleForTesting
    static void setInstance(final ActivityTracker instance) {
        ActivityTracker.instance = instance;
    }
}
