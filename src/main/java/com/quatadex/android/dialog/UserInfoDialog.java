/*
 * Base for the account dialogs: it fills a status line from user info, sends messages to a session
 * presenter and reacts to its results. Dismissing it brings notifications back, then shows a
 * welcome dialog for the account, so setAccount must be called before any dismissal. Both an OK
 * result and a logout with a stored user id lead to that dismissal.
 */
package com.quatadex.android.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;
import android.widget.TextView;

import com.quatadex.android.AppSettings;
import com.quatadex.android.ResourceIds;
import com.quatadex.android.common.User;
import com.quatadex.android.device.ApiConstants.Responses.ResponseCode;
import com.quatadex.android.model.account.Account;
import com.quatadex.android.model.info.UserInfo;
import com.quatadex.android.notification.NotificationHelper;
import com.quatadex.android.session.SessionPresenter;

@SuppressLint("ViewConstructor")
public class UserInfoDialog extends BaseDialog implements SessionPresenter.Callback, DialogResultListener {
    protected Account account;
    protected CharSequence title;
    protected CharSequence message;
    private TextView statusText;
    /**
     * Read once when the dialog is built, so the status line shows the values from construction
     * time.
     */
    private UserInfo userInfo = AppSettings.InfoProvider.getUserInfo();
    private SessionPresenter presenter;
    private WelcomeDialog welcomeDialog;

    public UserInfoDialog(Context context, int layoutId) {
        super(context, layoutId);
        setCanceledOnTouchOutside(false);
        presenter = new SessionPresenter(context, AppSettings.SettingsProvider);
        welcomeDialog = new WelcomeDialog(context);
    }

    @Override
    public void setUp() {
        super.setUp();
        // Notifications stay cleared while the dialog is up, and dismissAll restores them.
        NotificationHelper.getInstance(getContext()).clear();

        statusText = (TextView) findViewById(ResourceIds.ViewIds.statusText);
        // Only layouts that contain a status view get the name and count line.
        if (statusText != null) {
            String txt = getContext().getString(ResourceIds.StringIds.statusFormat, userInfo.getName(), userInfo.getCount());
            statusText.setText(txt);
        }
    }

    @Override
    public void onDialogResult(Context context, ResponseCode result) {
        if (result == ResponseCode.OK) {
            dismissAll();
        }
    }

    void showUser(User user) {
        showMessage(user.getName(), null);
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    @Override
    public void showMessage(CharSequence message, CharSequence title) {
        this.message = message;
        this.title = title;
        presenter.setCallback(this);
        // String.valueOf turns a null title, which showUser passes, into the text "null".
        presenter.submit(String.valueOf(message), String.valueOf(title));
    }

    @Override
    public void dismissAll() {
        NotificationHelper.getInstance(getContext()).restore();
        NotificationHelper.getInstance(getContext()).update();
        NotificationHelper.getInstance(getContext()).show();
        // Notifications are restored before the base dismissal, and the welcome dialog is shown
        // after it.
        super.dismissAll();
        welcomeDialog.display(account.getWelcomeInfo());
    }

    @Override
    public void logoutOrExit() {
        // A non-empty stored user id means a user remains, so only the dialog closes; with no id,
        // the process is killed.
        if (!TextUtils.isEmpty(AppSettings.SettingsProvider.getSettings().getUserData().getId())) {
            dismissAll();
        } else {
            Process.killProcess(Process.myPid());
            NotificationHelper.getInstance(getContext()).clear();
        }
    }
}
