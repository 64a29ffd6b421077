package com.quatadex.android.device;

import android.view.View;

import com.quatadex.android.AppSettings;

/**
 * The close option: closes the dialog and turns shake reporting off, so later shakes are ignored.
 */
class ExtraClickListener implements View.OnClickListener {
    final ShakeReportDialog dialog;

    ExtraClickListener(ShakeReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.cancel();
        AppSettings.SettingsProvider.getSettings().enabled = false;
    }
}
