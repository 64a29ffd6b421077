package com.quatadex.android.model.info;

/**
 * The status line of the user dialogs: whom reports go as and how many were handed on.
 */
public class UserInfo {
    private final String name;
    private final int count;

    public UserInfo(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
