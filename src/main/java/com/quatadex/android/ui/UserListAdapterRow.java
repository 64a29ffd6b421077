/*
 * A plain TextView whose text is set from a user's name. The two constructors serve creation from
 * code and inflation from XML.
 */
package com.quatadex.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.quatadex.android.common.User;

/**
 * A row that shows a user by name.
 */
public class UserListAdapterRow extends TextView {
    public UserListAdapterRow(Context context) {
        super(context);
    }

    public UserListAdapterRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUser(User user) {
        setText(user.getName());
    }
}
