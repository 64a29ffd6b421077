/*
 * Selects the clicked item's user in the stored user data, saves that data through the settings
 * store, then asks the host dialog to close.
 */
package com.quatadex.android.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.quatadex.android.AppSettings;
import com.quatadex.android.common.User;

class UserItemClickListener implements AdapterView.OnItemClickListener {
    final OuterDialogHost owner;

    UserItemClickListener(OuterDialogHost owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        User user = (User) parent.getAdapter().getItem(position);
        // A null item leaves the selection untouched and the dialog open.
        if (user != null) {
            AppSettings.SettingsProvider.getSettings().getUserData().select(user);
            AppSettings.SettingsProvider.getSettings().getStore().save(AppSettings.SettingsProvider.getSettings().getUserData());
            owner.closeDialog();
        }
    }
}
