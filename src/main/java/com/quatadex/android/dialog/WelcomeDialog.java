package com.quatadex.android.dialog;

import android.content.Context;
import android.view.View;

import com.quatadex.android.R;

/**
 * Welcomes the user with the account's welcome info; its button closes it.
 */
public class WelcomeDialog extends ActionButtonsDialog {
    public WelcomeDialog(Context context) {
        super(context);
    }

    public void display(String welcomeInfo) {
        setTitle(R.string.quatadex_welcome_title);
        messageText.setText(welcomeInfo);
        messageText.setVisibility(View.VISIBLE);
        setSecondButton(android.R.string.ok, new DismissClickListener(this));
        setUp();
    }
}
