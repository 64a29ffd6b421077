/*
 * Hit-tests a touch against an activity's view tree. The public findView truncates the event's raw
 * screen coordinates to ints and starts a recursive search at the window's decor view. The search
 * goes down only through visible views whose on-screen bounds hold the point.
 */
package com.quatadex.android.device.tracking;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Finds the innermost shown view of an activity's window under a touch.
 */
public class TouchViewFinder {
    private static final TouchViewFinder instance = new TouchViewFinder();

    public static TouchViewFinder getInstance() {
        return instance;
    }

    public View findView(Activity activity, MotionEvent motionEvent) {
        return findView(activity.getWindow().getDecorView(), (int) motionEvent.getRawX(), (int) motionEvent.getRawY());
    }

    /**
     * Children are tried topmost (last drawn) first.
     */
    private View findView(View view, int x, int y) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // A view that is not VISIBLE cuts off its whole subtree. The bounds are half-open: a view
        // at x 100 with width 50 covers x 100 to 149, so a touch at x 150 misses it.
        if (view.getVisibility() != View.VISIBLE || x < location[0] || y < location[1]
                || x >= location[0] + view.getWidth() || y >= location[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = findView(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        // A group that has no hit child is itself the hit.
        return view;
    }
}
