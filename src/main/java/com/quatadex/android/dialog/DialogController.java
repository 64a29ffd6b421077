package com.quatadex.android.dialog;

import android.content.Context;

import com.quatadex.android.AppSettings;
import com.quatadex.android.common.DebugInfo;
import com.quatadex.android.crash.CrashConfig;
import com.quatadex.android.device.ApiConstants;
import com.quatadex.android.logging.Logger;
import com.quatadex.android.report.IssueReport;
import com.quatadex.android.report.ReportManager;

/**
 * The SDK's dialog host for the shake report: an accepted report is built and handed on (to the
 * SDK's log, and its id to the ReportListeners) behind a progress dialog that cannot be cancelled;
 * a declined one is dropped.
 */
public class DialogController implements OuterDialogHost {
    private static final String TAG = DialogController.class.getSimpleName();
    private static DialogController instance;
    private Context context;
    private NonCancelableProgressDialog progressDialog;

    private DialogController(Context context) {
        this.context = context;
    }

    /**
     * The one controller, which shows its dialogs on the context it was last asked from.
     */
    public static synchronized DialogController getInstance(Context context) {
        if (instance == null) {
            instance = new DialogController(context);
        }
        instance.context = context;
        return instance;
    }

    public void setResult(boolean accepted) {
        ReportManager reportManager = ReportManager.getInstance();
        if (accepted) {
            progressDialog = new NonCancelableProgressDialog(this, context);
            progressDialog.show();
            CrashConfig settings = AppSettings.SettingsProvider.getSettings();
            IssueReport issue = reportManager.buildIssue(ApiConstants.ReportKeys.ReportType.PROBLEM);
            issue.setDebugInfo(new DebugInfo(settings.takeLogHistory(), settings.popExtras()));
            AppSettings.InfoProvider.reportCount++;
            // There is no report server: the SDK's log is where the issue goes.
            Logger.info(TAG, issue.toJson().toString());
            reportManager.notifyListeners(issue.getIssueId());
            closeDialog();
        }
        reportManager.reset();
    }

    @Override
    public void closeDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
