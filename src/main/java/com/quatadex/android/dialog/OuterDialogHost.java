package com.quatadex.android.dialog;

/**
 * Shows dialogs of its own around a flow of the SDK and closes the one that is open.
 */
interface OuterDialogHost {
    void closeDialog();
}
