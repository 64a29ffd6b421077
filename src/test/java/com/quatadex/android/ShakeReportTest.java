/*
 * Drives the shake-to-report flow after A_bC_2.Sg, using a fake accelerometer and an activity
 * controller, and checks the settings that follow the call, the log of activities and clicks, and
 * the report dialog's buttons. The field initializer only creates the activity; each test moves it
 * on itself, and one test relies on a shake before start showing nothing. Dialogs, toasts and logs
 * are read back from Robolectric shadows. Shakes carry explicit millisecond timestamps, so their
 * spacing is under the test's control.
 */
package com.quatadex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.quatadex.android.crash.CrashConfig;
import com.quatadex.android.device.ShakeDetector;
import com.quatadex.android.listener.ReportListener;
import com.quatadex.android.report.ReportManager;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShakeReportTest {
    private final SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Activity.SENSOR_SERVICE);
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    /**
     * Created only; tests that need a visible activity start, resume and show it themselves.
     */
    private final ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).create();

    @Before
    public void addAccelerometer() {
        // Each test gets a fresh accelerometer on the manager before any listener is registered.
        shadowOf(sensors).addSensor(accelerometer);
    }

    /**
     * Sends the same strong reading to every listener, stamped in nanoseconds: atMillis 1000
     * becomes 1000000000.
     */
    private void shake(long atMillis) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{30, 5, 9.8f})
                .setTimestamp(atMillis * 1000000).build());
    }

    private static View view(AlertDialog dialog, int id) {
        return dialog.findViewById(id);
    }

    @Test
    public void startBuildsTheSettingsForTheKeyAndSetsShakeDetectionGoing() {
        // The assertions expect the key, the version and the flag passed here in the settings and
        // feature flags, and a ShakeDetector as the first sensor listener.
        A_bC_2.Sg(RuntimeEnvironment.getApplication(), "app-key", "2.0", true);
        CrashConfig settings = AppSettings.SettingsProvider.getSettings();
        assertEquals("app-key", settings.apiKey);
        assertEquals("2.0", settings.appVersion);
        assertTrue(AppSettings.FeatureFlags.showExtraButtons);
        assertTrue(shadowOf(sensors).getListeners().get(0) instanceof ShakeDetector);
    }

    @Test
    public void trackerLogsActivitiesAndTheViewsTouchedInThem() throws Exception {
        A_bC_2.Sg(activity.get(), "app-key", "1", false);
        Button button = new Button(activity.get());
        button.setId(android.R.id.button1);
        activity.get().setContentView(button);
        activity.start().resume().visible();
        // Idling lets layout finish so the button has a real position on screen.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        button.getLocationOnScreen(at);
        View decor = activity.get().getWindow().getDecorView();
        // A down and an up two pixels inside the button's top-left corner make a click on it.
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 2, at[1] + 2, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0] + 2, at[1] + 2, 0));
        activity.pause().stop().destroy();

        JSONArray log = AppSettings.SettingsProvider.getSettings().takeLogHistory();
        // Three entries in order: the start, the click named by the button's resource id, then the
        // finish.
        assertEquals(3, log.length());
        assertTrue(log.getString(0).endsWith("android.app.Activity was started"));
        assertTrue(log.getString(1).endsWith("View(button1) of type android.widget.Button received a click event"));
        assertTrue(log.getString(2).endsWith("android.app.Activity was finished"));
    }

    @Test
    public void shakeOpensTheReportDialogWhoseButtonsDecideTheReport() {
        A_bC_2.Sg(activity.get(), "app-key", "1", false);
        activity.start().resume().visible();
        shake(1000);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(first.isShowing());
        // With the flag false, the extra button and its divider stay hidden.
        assertEquals(View.GONE, view(first, ResourceIds.ViewIds.extraButton).getVisibility());
        assertEquals(View.GONE, view(first, ResourceIds.ViewIds.divider).getVisibility());
        view(first, ResourceIds.ViewIds.declineButton).performClick();
        assertFalse(first.isShowing());

        final List<String> handedOn = new ArrayList<String>();
        ReportManager.getInstance().addListener(new ReportListener() {
            @Override
            public void onReport(String issueId) {
                handedOn.add(issueId);
            }
        });
        int sent = AppSettings.InfoProvider.getUserInfo().getCount();
        // A shake 200 ms after the first is expected to open no new dialog; one a full second
        // after does.
        shake(1200);
        assertSame(first, ShadowAlertDialog.getLatestAlertDialog());
        shake(2000);
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(first, second);
        view(second, ResourceIds.ViewIds.acceptButton).performClick();
        assertFalse(second.isShowing());
        // Accepting closes the dialog and hands one issue id to the listener; the next lines
        // expect the activity log under DialogController, a progress dialog shown and dismissed,
        // and the count one higher.
        assertEquals(1, handedOn.size());
        assertTrue(ShadowLog.getLogsForTag("DialogController").get(0).msg.contains("android.app.Activity was started"));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && shadowOf(progress).hasBeenDismissed());
        assertEquals(sent + 1, AppSettings.InfoProvider.getUserInfo().getCount());
    }

    @Test
    public void extraButtonComesWithTheCloseOptionAndTurnsShakeReportsOff() {
        A_bC_2.Sg(activity.get(), "app-key", "1", true);
        shake(1000);
        // The activity is only created, so a shake now is expected to show nothing.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        activity.start().resume().visible();
        shake(2000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.VISIBLE, view(dialog, ResourceIds.ViewIds.extraButton).getVisibility());
        assertEquals(View.VISIBLE, view(dialog, ResourceIds.ViewIds.divider).getVisibility());

        // Help shows a toast with the help text and leaves the dialog open.
        view(dialog, ResourceIds.ViewIds.helpButton).performClick();
        assertEquals(activity.get().getString(R.string.quatadex_help_text), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // The extra button closes the dialog and turns the settings off, so the later shake brings
        // no new dialog.
        view(dialog, ResourceIds.ViewIds.extraButton).performClick();
        assertFalse(dialog.isShowing() || AppSettings.SettingsProvider.getSettings().isEnabled());
        shake(3000);
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }
}
