/*
 * Progress dialog whose back press is overridden to do nothing, so the back key cannot dismiss it.
 */
package com.quatadex.android.dialog;

import android.app.ProgressDialog;
import android.content.Context;

class NonCancelableProgressDialog extends ProgressDialog {
    final OuterDialogHost owner;

    NonCancelableProgressDialog(OuterDialogHost owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onBackPressed() {
        // nop
    }
}
