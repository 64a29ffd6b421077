/*
 * On click, dismisses its dialog only when the dialog is dismissible, calling any dismiss listener
 * first so it runs before the views close.
 */
package com.quatadex.android.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final BaseDialog owner;

    DismissClickListener(BaseDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.dismissible) {
            if (owner.onDismissListener != null) {
                owner.onDismissListener.onDismiss();
            }
            owner.dismissAll();
        }
    }
}
