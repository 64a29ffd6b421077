/*
 * Checks the user dialogs that DialogFactory adds to an activity's content view, reading each one
 * back as the last child added. Each test starts after A_bC_2.Sg with the report count set to
 * zero, so the status line reads 0 reports. The cases cover picking a user from the list, a
 * configured user that skips the list, an account without users, the button bar's exit and
 * log-out, keeping the list's scroll and selection across a configuration change, and which
 * dialogs can be dismissed. ShadowProcess only records process kills, so they can be checked and
 * cleared.
 */
package com.quatadex.android.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatadex.android.A_bC_2;
import com.quatadex.android.AppSettings;
import com.quatadex.android.ResourceIds;
import com.quatadex.android.common.User;
import com.quatadex.android.config.UserConfig;
import com.quatadex.android.config.UserDataStore;
import com.quatadex.android.model.account.Account;
import com.quatadex.android.ui.util.ButtonBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserDialogsTest {
    /**
     * Built with setup, so its content view exists before any dialog is added.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void start() {
        A_bC_2.Sg(activity, "app-key", "1", false);
        // the count outlives the reports of earlier tests
        AppSettings.InfoProvider.reportCount = 0;
    }

    /**
     * The dialog added most recently sits last in the content view.
     */
    private View top() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static String text(View dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedUserIsShownSubmittedAndWelcomed() {
        new DialogFactory().createAndShow(activity, new Account(Arrays.asList(new User("Ann"), new User("Bob")), "Hello team"));
        UserListDialog dialog = (UserListDialog) top();
        // Before a user is chosen, the status names the anonymous address and the count reset in
        // start.
        assertEquals("Reporting as anonymous@mail.example, 0 reports sent", text(dialog, ResourceIds.ViewIds.statusText));
        assertEquals(2, dialog.listView.getAdapter().getCount());

        // Clicks position 1 with id 1, which picks Bob; no row view is needed for this.
        dialog.listView.performItemClick(null, 1, 1);
        assertEquals(View.GONE, dialog.listView.getVisibility());
        assertEquals("Bob", dialog.userRow.getText().toString());
        // The choice reaches the settings and is also saved, because a new UserDataStore loads it.
        assertEquals("Bob", AppSettings.SettingsProvider.getSettings().getUserData().getId());
        assertEquals("Bob", new UserDataStore(activity).load().getId());
        // The list dialog leaves the content view and a WelcomeDialog takes its place on top.
        assertNull(dialog.getParent());
        WelcomeDialog welcome = (WelcomeDialog) top();
        // After a configuration change and an idle main looper the welcome keeps its message, and
        // one notification has been posted.
        welcome.dispatchConfigurationChanged(new Configuration());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hello team", welcome.messageText.getText().toString());
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Activity.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void configuredUserIsShownAtOnceAndAnAccountWithoutUsersGetsItsOwnDialog() {
        // The configured id is lowercase yet matches Bob, so the list is skipped and the welcome
        // shown at once.
        AppSettings.FeatureFlags = new UserConfig("bob");
        new DialogFactory().createAndShow(activity, new Account(Arrays.asList(new User("Ann"), new User("Bob")), "Hi"));
        assertEquals("Bob", AppSettings.SettingsProvider.getSettings().getUserData().getId());
        assertTrue(top() instanceof WelcomeDialog);

        // An account with an empty user list gets a NoUsersDialog.
        new DialogFactory().createAndShow(activity, new Account(new ArrayList<User>(), "Hi"));
        assertTrue(top() instanceof NoUsersDialog);
    }

    @Test
    public void buttonBarLogsOutAStoredUserAndExitsWithoutOne() {
        new DialogFactory().createAndShow(activity, new Account(new ArrayList<User>(), "Hi"));
        View noUsers = top();
        ButtonBar bar = noUsers.findViewById(ResourceIds.ViewIds.dialogButtons);
        // With no stored user the first button reads Exit, and clicking it ends the process.
        assertEquals("Exit", ((TextView) bar.getChildAt(0)).getText().toString());
        bar.getChildAt(0).performClick();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // Clears the recorded kill so the check after log-out sees only what that click does.
        ShadowProcess.clearKilledProcesses();
        AppSettings.SettingsProvider.getSettings().getUserData().select(new User("Ann"));
        // refresh rebuilds the bar for the now stored user, turning the first button into Log out,
        // which removes the dialog without a kill.
        bar.refresh();
        assertEquals("Log out", ((TextView) bar.getChildAt(0)).getText().toString());
        bar.getChildAt(0).performClick();
        assertNull(noUsers.getParent());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void listScrollAndSelectedUserSurviveTheRebuild() {
        List<User> users = new ArrayList<User>();
        for (int i = 0; i < 40; i++) {
            users.add(new User("user" + i));
        }
        new DialogFactory().createAndShow(activity, new Account(users, "Hi"));
        UserListDialog dialog = (UserListDialog) top();
        // Puts row 12 at the top, then rebuilds through a configuration change; the idles let
        // layout run before and after.
        dialog.listView.setSelectionFromTop(12, 0);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.dispatchConfigurationChanged(new Configuration());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, dialog.listView.getFirstVisiblePosition());
        // The rebuild keeps the same dialog object on top rather than adding a new one.
        assertEquals(dialog, top());

        // A selected user also survives the rebuild: the row keeps user3 and the list stays
        // hidden.
        dialog.showSelectedUser(users.get(3));
        dialog.dispatchConfigurationChanged(new Configuration());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("user3", dialog.userRow.getText().toString());
        assertEquals(View.GONE, dialog.listView.getVisibility());
    }

    @Test
    public void forceExitDialogCannotBeCancelledAndItsButtonEndsTheProcess() {
        ForceExitDialog exit = new ForceExitDialog(activity);
        exit.setUp();
        assertEquals(activity.getString(ResourceIds.StringIds.forceExitTitle), exit.titleText.getText().toString());
        assertEquals(activity.getString(ResourceIds.StringIds.forceExitMessage), exit.messageText.getText().toString());
        assertEquals(activity.getString(ResourceIds.StringIds.forceExitButton), exit.secondButton.getText().toString());
        // Only the second button is shown.
        assertEquals(View.GONE, exit.firstButton.getVisibility());
        // Neither back nor a click on the dialog body removes it; only its button ends the
        // process.
        exit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        exit.performClick();
        assertNotNull(exit.getParent());
        exit.secondButton.performClick();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        WelcomeDialog welcome = new WelcomeDialog(activity);
        welcome.display("Hi");
        // A click on the welcome's first child keeps it open, a click on the welcome itself closes
        // it, and back closes it once it is shown again.
        welcome.getChildAt(0).performClick();
        assertNotNull(welcome.getParent());
        welcome.performClick();
        assertNull(welcome.getParent());
        welcome.display("Hi");
        welcome.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertNull(welcome.getParent());
    }
}
