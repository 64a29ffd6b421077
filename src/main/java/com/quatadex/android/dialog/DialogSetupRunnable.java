/*
 * Rebuilds a dialog's views: it saves state, dismisses and re-finds the views, reruns setup, then
 * restores the saved state.
 */
package com.quatadex.android.dialog;

class DialogSetupRunnable implements Runnable {

    final BaseDialog owner;

    DialogSetupRunnable(BaseDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.savedState = owner.saveState();
        owner.dismissAll();
        owner.findViews();
        owner.setUp();
        owner.restoreState(owner.savedState);
    }
}
