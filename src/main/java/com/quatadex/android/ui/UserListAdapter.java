/*
 * The list is held by reference, not copied, so changes to it appear once the view is told the
 * data changed. Item ids are just the positions.
 */
package com.quatadex.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quatadex.android.common.User;

import java.util.List;

/**
 * Lists users, one UserListAdapterRow each; its items are the users.
 */
public class UserListAdapter extends BaseAdapter {
    private final Context context;
    private final List<User> users;

    public UserListAdapter(Context context, List<User> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is already a row; any other view is replaced by a
        // new row.
        UserListAdapterRow row = convertView instanceof UserListAdapterRow
                ? (UserListAdapterRow) convertView : new UserListAdapterRow(context);
        row.setUser(users.get(position));
        return row;
    }
}
