/*
 * Shows a title, a message and a single button whose click ends the app's own process.
 */
package com.quatadex.android.dialog;

import android.content.Context;
import android.os.Process;
import android.view.View;

import com.quatadex.android.ResourceIds;

public class ForceExitDialog extends ActionButtonsDialog implements View.OnClickListener {
    public ForceExitDialog(Context context) {
        super(context);
        setTitle(ResourceIds.StringIds.forceExitTitle);
        setMessage(ResourceIds.StringIds.forceExitMessage);
        setSecondButton(ResourceIds.StringIds.forceExitButton, this);
        // Back presses and outside touches are both disabled, so neither one closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View view) {
        Process.killProcess(Process.myPid());
    }
}
