package com.quatadex.android.config;

import com.quatadex.android.common.User;

/**
 * The user whom reports are sent as, once one is selected.
 */
public class UserData {
    User user;

    public void select(User user) {
        this.user = user;
    }

    /**
     * The selected user's name, which is the user's id; null before a selection.
     */
    public String getId() {
        return user == null ? null : user.getName();
    }
}
