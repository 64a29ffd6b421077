package com.quatadex.android.model.account;

import com.quatadex.android.common.User;

import java.util.List;

/**
 * An account: the users whom reports can be sent as, and the text that welcomes its user.
 */
public class Account {
    private final List<User> users;
    private final String welcomeInfo;

    public Account(List<User> users, String welcomeInfo) {
        this.users = users;
        this.welcomeInfo = welcomeInfo;
    }

    public List<User> getUsers() {
        return users;
    }

    public String getWelcomeInfo() {
        return welcomeInfo;
    }
}
