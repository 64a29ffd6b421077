package com.quatadex.android.device;

import android.view.View;
import android.widget.Toast;

import com.quatadex.android.ResourceIds;

/**
 * Tells how shake reports work; the dialog stays open for the answer.
 */
class HelpClickListener implements View.OnClickListener {
    final ShakeReportDialog dialog;

    HelpClickListener(ShakeReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(dialog.context, ResourceIds.StringIds.helpText, Toast.LENGTH_LONG).show();
    }
}
