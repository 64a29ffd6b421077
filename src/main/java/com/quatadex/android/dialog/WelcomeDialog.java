package com.quatadex.android.dialog;

import android.content.Context;
import android.view.View;

import com.quatadex.android.ResourceIds;

/**
 * Welcomes the user with the account's welcome info; its button closes it.
 */
public class WelcomeDialog extends ActionButtonsDialog {
    /**
     * Kept so that setUp can put it back after findViews has rebuilt the views.
     */
    private String welcomeInfo;

    public WelcomeDialog(Context context) {
        super(context);
    }

    public void display(String welcomeInfo) {
        this.welcomeInfo = welcomeInfo;
        setTitle(ResourceIds.StringIds.welcomeTitle);
        setSecondButton(android.R.string.ok, new DismissClickListener(this));
        setUp();
    }

    @Override
    public void setUp() {
        super.setUp();
        if (welcomeInfo != null) {
            messageText.setText(welcomeInfo);
            messageText.setVisibility(View.VISIBLE);
        }
    }
}
