package com.quatadex.android.session;

import android.content.Context;
import android.text.TextUtils;

import com.quatadex.android.AppSettings;
import com.quatadex.android.common.User;
import com.quatadex.android.crash.CrashConfig;
import com.quatadex.android.device.ApiConstants.Responses.ResponseCode;
import com.quatadex.android.dialog.DialogResultListener;

/**
 * Opens the reporting session of the user that a dialog submits: the user is selected in the
 * settings' user data and saved, and the dialog is told the result.
 */
public class SessionPresenter {
    private final Context context;
    private final AppSettings.ConfigProvider settingsProvider;
    private Callback callback;

    public SessionPresenter(Context context, AppSettings.ConfigProvider settingsProvider) {
        this.context = context;
        this.settingsProvider = settingsProvider;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The message names the user; a title may come with it. A submission without a name is a bad
     * request and selects nobody.
     */
    public void submit(String message, String title) {
        ResponseCode result = ResponseCode.BAD_REQUEST;
        if (!TextUtils.isEmpty(message)) {
            CrashConfig settings = settingsProvider.getSettings();
            settings.getUserData().select(new User(message));
            settings.getStore().save(settings.getUserData());
            result = ResponseCode.OK;
        }
        callback.onDialogResult(context, result);
    }

    /**
     * A dialog that submits users: it shows messages, closes or exits on logout, and hears the
     * results.
     */
    public interface Callback extends DialogResultListener {
        void showMessage(CharSequence message, CharSequence title);

        void logoutOrExit();
    }
}
