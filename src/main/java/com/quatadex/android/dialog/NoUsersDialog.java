package com.quatadex.android.dialog;

import android.annotation.SuppressLint;
import android.content.Context;

import com.quatadex.android.ResourceIds;

/**
 * Shown for an account without users: it says so, and offers only to log out or exit.
 */
@SuppressLint("ViewConstructor")
public class NoUsersDialog extends UserInfoDialog {
    public NoUsersDialog(Context context) {
        super(context, ResourceIds.LayoutIds.noUsersDialog);
    }
}
