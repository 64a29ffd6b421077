/*
 * Handles a tap on the report dialog's decline button by cancelling the shared AlertDialog and
 * then recording false with the DialogController for its context.
 */
package com.quatadex.android.device;

import android.view.View;

import com.quatadex.android.dialog.DialogController;

class DeclineClickListener implements View.OnClickListener {
    final ShakeReportDialog dialog;

    DeclineClickListener(ShakeReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.cancel();
        DialogController.getInstance(dialog.dialog.getContext()).setResult(false);
    }
}
