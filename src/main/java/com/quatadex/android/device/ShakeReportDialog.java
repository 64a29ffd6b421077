/*
 * Reacts to a device shake by opening a report dialog over the activity that ActivityTracker
 * currently reports. onDeviceShake only proceeds when settings are enabled and the tracker's last
 * touch view is not INVISIBLE; showDialog then dismisses any earlier dialog, inflates the report
 * layout and wires its four buttons. The dialog field is shared with AcceptClickListener and
 * DeclineClickListener, which cancel it and post their result to DialogController, and each button
 * gets a PressHighlightListener that bolds its text while pressed.
 */
package com.quatadex.android.device;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quatadex.android.AppSettings;
import com.quatadex.android.ResourceIds;
import com.quatadex.android.device.tracking.ActivityTracker;
import com.quatadex.android.logging.Logger;

import java.util.List;

public class ShakeReportDialog implements ShakeDetector.OnShakeListener {
    /**
     * The current dialog, replaced on each shake; the button listeners reach it through this
     * field.
     */
    AlertDialog dialog;
    final Context context;
    ActivityTracker activityTracker;
    public static final String TAG = ShakeReportDialog.class.getSimpleName();

    public ShakeReportDialog(Context context) {
        this.context = context;
        activityTracker = new ActivityTracker(context);
    }

    private void showDialog() {
        Activity activity = activityTracker.getActivity();
        // With no tracked activity nothing is shown, though onDeviceShake still returns true.
        if (activity != null) {
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception ignored) {
            } finally {
                // Cleared in finally so a dismiss failure cannot leave a stale dialog referenced.
                dialog = null;
            }
            PressHighlightListener listener = new PressHighlightListener();

            dialog = new AlertDialog.Builder(activity).create();
            LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(ResourceIds.LayoutIds.reportDialog, null);
            ((TextView)v.findViewById(ResourceIds.ViewIds.titleView)).getPaint().setFakeBoldText(true);
            Button declineButton = (Button)v.findViewById(ResourceIds.ViewIds.declineButton);
            declineButton.setOnClickListener(new DeclineClickListener(this));
            declineButton.setOnTouchListener(listener);

            Button acceptButton = (Button)v.findViewById(ResourceIds.ViewIds.acceptButton);
            acceptButton.setOnClickListener(new AcceptClickListener(this));
            acceptButton.setOnTouchListener(listener);

            Button extraButton = (Button)v.findViewById(ResourceIds.ViewIds.extraButton);
            // The extra button and its divider are shown or hidden together according to the
            // feature flag; its listeners are attached either way.
            if (AppSettings.FeatureFlags.showExtraButtons) {
                extraButton.setVisibility(View.VISIBLE);
                v.findViewById(ResourceIds.ViewIds.divider).setVisibility(View.VISIBLE);
            }
            else {
                extraButton.setVisibility(View.GONE);
                v.findViewById(ResourceIds.ViewIds.divider).setVisibility(View.GONE);
            }
            extraButton.setOnClickListener(new ExtraClickListener(this));
            extraButton.setOnTouchListener(listener);

            Button helpButton = (Button)v.findViewById(ResourceIds.ViewIds.helpButton);
            helpButton.setOnClickListener(new HelpClickListener(this));
            helpButton.setOnTouchListener(listener);

            // setContentView runs after show so the inflated layout replaces the content the
            // AlertDialog installs when it is first shown.
            dialog.show();
            dialog.getWindow().setContentView(v);
        }
    }

    @Override
    public boolean onDeviceShake() {
        boolean result = false;
        if (!AppSettings.SettingsProvider.getSettings().isEnabled()) {
            Log.w("QuataDex", "onDeviceShaken used in silent mode and was ignored");
        }
        else {
            List<View> touchViews = activityTracker.getTouchViews();
            // The last entry in the touch view list is treated as the topmost view; an empty list
            // means no dialog.
            if (touchViews.size() != 0) {
                View topmostView = touchViews.get(touchViews.size()-1);
                if (topmostView.getVisibility() != View.INVISIBLE) {
                    result = true;
                    Logger.info(TAG, "Device shake detected -- opening window for reporting problems");
                    showDialog();
                }
            }
        }
        return result;
    }

    class PressHighlightListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                // ACTION_DOWN sets bold and ACTION_UP restores normal; other actions leave the
                // typeface as it is.
                case MotionEvent.ACTION_DOWN:
                    ((Button)view).setTypeface(null, Typeface.BOLD);
                    break;
                case MotionEvent.ACTION_UP:
                    ((Button)view).setTypeface(null, Typeface.NORMAL);
                    break;
            }
            // Returns false so the touch still reaches the button's click listener after the style
            // change.
            return false;
        }
    }
}
