/*
 * Handles a tap on the report dialog's accept button: it cancels the shared AlertDialog, then
 * records true with the DialogController for that context.
 */
package com.quatadex.android.device;

import android.view.View;

import com.quatadex.android.dialog.DialogController;

class AcceptClickListener implements View.OnClickListener {
    final ShakeReportDialog dialog;

    AcceptClickListener(ShakeReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.cancel();
        DialogController.getInstance(dialog.dialog.getContext()).setResult(true);
    }
}
