package com.quatadex.android.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A dialog drawn as a view over its activity's content: the layout's content sits centred on a
 * dimmed background. A click on the background closes it while it is dismissible; back closes it
 * while it is cancelable. A configuration change rebuilds its views, keeping their state.
 */
public class BaseDialog extends FrameLayout {
    private static final String VIEWS_KEY = "views";
    private static final int DIM_COLOR = 0x99000000;

    private final int layoutId;
    private boolean cancelable = true;
    boolean dismissible = true;
    OnDismissListener onDismissListener;
    Bundle savedState;

    public BaseDialog(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
        setBackgroundColor(DIM_COLOR);
        setFocusableInTouchMode(true);
        setOnClickListener(new DismissClickListener(this));
        findViews();
    }

    /**
     * Builds the views from the layout anew. Clicks on the content stay off the background.
     */
    void findViews() {
        removeAllViews();
        View content = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        content.setOnClickListener(new NoOpClickListener(this));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Shows the dialog over the activity that is its context.
     */
    public void setUp() {
        if (getParent() == null) {
            ((Activity) getContext()).addContentView(this,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        requestFocus();
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dismissible = cancel;
    }

    public void dismissAll() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    protected Bundle saveState() {
        SparseArray<Parcelable> views = new SparseArray<Parcelable>();
        saveHierarchyState(views);
        Bundle state = new Bundle();
        state.putSparseParcelableArray(VIEWS_KEY, views);
        return state;
    }

    protected void restoreState(Bundle state) {
        SparseArray<Parcelable> views = state.getSparseParcelableArray(VIEWS_KEY);
        if (views != null) {
            restoreHierarchyState(views);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        post(new DialogSetupRunnable(this));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        }
        if (cancelable && event.getAction() == KeyEvent.ACTION_UP) {
            dismissAll();
        }
        return true;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
