package com.quatadex.android.ui.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quatadex.android.AppSettings;
import com.quatadex.android.ResourceIds;
import com.quatadex.android.session.SessionPresenter;

/**
 * The user dialogs' button bar: one button that logs out when a user is stored and exits when
 * none is, through the dialog that holds the bar.
 */
public class ButtonBar extends LinearLayout implements View.OnClickListener {
    private final Button logoutButton;

    public ButtonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        logoutButton = new Button(context);
        logoutButton.setOnClickListener(this);
        addView(logoutButton);
        refresh();
    }

    /**
     * Labels the button for the user stored now.
     */
    public void refresh() {
        boolean stored = !TextUtils.isEmpty(AppSettings.SettingsProvider.getSettings().getUserData().getId());
        logoutButton.setText(stored ? ResourceIds.StringIds.logout : ResourceIds.StringIds.exit);
    }

    @Override
    public void onClick(View view) {
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof SessionPresenter.Callback) {
                ((SessionPresenter.Callback) parent).logoutOrExit();
                return;
            }
        }
    }
}
