/*
 * Picks the no-users dialog for an account with an empty user list, else the list dialog.
 */
package com.quatadex.android.dialog;

import android.content.Context;

import com.quatadex.android.model.account.Account;

public class DialogFactory {
    public void createAndShow(Context context, Account account) {
        UserInfoDialog dialog;
        if (account.getUsers().isEmpty()) {
            dialog = new NoUsersDialog(context);
        } else {
            dialog = new UserListDialog(context);
        }
        // Must precede setUp, since UserListDialog's setUp attaches the adapter its setAccount
        // builds.
        dialog.setAccount(account);
        dialog.setUp();
    }
}
