/*
 * Lists the account's users and, once one is chosen, hides the list and shows that user in a
 * single row with an info line. saveState and restoreState carry the scroll position and the
 * chosen user across a view rebuild, with the user stored as JSON under USER_KEY. setAccount must
 * run before setUp, which attaches the adapter setAccount builds, and setUp shows any user whose
 * name matches the configured user id.
 */
package com.quatadex.android.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quatadex.android.AppSettings;
import com.quatadex.android.ResourceIds;
import com.quatadex.android.common.User;
import com.quatadex.android.config.UserConfig;
import com.quatadex.android.model.account.Account;
import com.quatadex.android.ui.UserListAdapter;
import com.quatadex.android.ui.UserListAdapterRow;
import com.quatadex.android.ui.util.ButtonBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressLint("ViewConstructor")
public class UserListDialog extends UserInfoDialog implements AdapterView.OnItemClickListener {

    public static final String USER_KEY = "user";
    public static final String LAST_POSITION_KEY = "lastposition";
    public static final String TOP_KEY = "top";

    ListView listView;
    LinearLayout infoLayout;
    TextView infoText;
    ButtonBar dialogButtons;

    /**
     * The adapter wraps this same list object, so onItemClick positions index it directly.
     */
    List<User> users = new ArrayList<User>();
    UserListAdapter adapter;
    User selectedUser = null;
    UserListAdapterRow userRow;

    public UserListDialog(Context context) {
        super(context, ResourceIds.LayoutIds.userListDialog);
    }

    @Override
    protected Bundle saveState() {
        Bundle state = super.saveState();
        state.putInt(LAST_POSITION_KEY, listView.getFirstVisiblePosition());
        View v = listView.getChildAt(0);
        // With no rows laid out, the first child is null and the offset is taken as zero.
        int top = (v == null) ? 0 : v.getTop();
        state.putInt(TOP_KEY, top);
        if (selectedUser != null) state.putString(USER_KEY, selectedUser.toJson().toString());
        return state;
    }

    @Override
    protected void restoreState(Bundle state) {
        super.restoreState(state);
        // Bundle.getInt yields zero for a missing key, so an empty state scrolls to the top.
        int top = state.getInt(TOP_KEY);
        int position = state.getInt(LAST_POSITION_KEY);
        listView.setSelectionFromTop(position, top);
        String userJson = state.getString(USER_KEY);
        // In DialogSetupRunnable this runs after setUp, so a saved selection replaces whichever
        // user setUp may have shown.
        if (userJson != null) {
            selectedUser = User.fromJson(userJson);
            showSelectedUser(selectedUser);
        }
    }

    @Override
    public void setUp() {
        super.setUp();
        listView = (ListView) findViewById(ResourceIds.ViewIds.userList);
        dialogButtons = (ButtonBar) findViewById(ResourceIds.ViewIds.dialogButtons);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // Shows a user right away only when the configured user id matches one of the account's
        // users.
        User savedUser = findUserByName(users);
        if (savedUser != null) {
            showUser(savedUser);
        }
    }

    /**
     * Returns the first user whose name equals the configured user id, ignoring case, so id
     * "alice" matches "Alice"; returns null for a null list, an empty id or no match.
     */
    User findUserByName(List<User> users) {
        if (users == null) {
            return null;
        }
        UserConfig settings = AppSettings.FeatureFlags;

        String selectedUsername = settings.getUserId();
        if (!TextUtils.isEmpty(selectedUsername)) {
            for (Iterator<User> it = users.iterator(); it.hasNext(); ) {
                User user = it.next();
                if (selectedUsername.compareToIgnoreCase(user.getName()) == 0) {
                    return user;
                }
            }
        }
        return null;
    }

    @Override
    void showUser(User user) {
        showSelectedUser(user);
        // The selected row is shown before the button bar refreshes and before the base class
        // submits the user's name.
        dialogButtons.refresh();
        super.showUser(user);
    }

    @Override
    public void setAccount(Account account) {
        super.setAccount(account);

        users = account.getUsers();
        adapter = new UserListAdapter(getContext(), users);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        showUser(users.get(position));
    }

    void showSelectedUser(User user) {
        selectedUser = user;

        // Views are looked up on each call, so this works whether or not setUp has filled the
        // fields.
        listView = (ListView) findViewById(ResourceIds.ViewIds.userList);
        listView.setVisibility(View.GONE);
        userRow = (UserListAdapterRow) findViewById(ResourceIds.ViewIds.userRow);
        userRow.setUser(user);
        infoLayout = (LinearLayout) findViewById(ResourceIds.ViewIds.infoLayout);
        infoLayout.setVisibility(View.VISIBLE);
        infoText = (TextView) findViewById(ResourceIds.ViewIds.infoText);
        infoText.setText(ResourceIds.StringIds.selectedUserInfo);
    }

}
