/*
 * Shows a dialog with an optional title, message and up to two action buttons, each hidden until a
 * setter supplies its string resource. The setters record the resource ids and listeners in fields
 * as well as applying them, so setUp can apply them again to freshly found views. findViews must
 * run before any setter, because the setters write straight to the view fields it assigns.
 */
package com.quatadex.android.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quatadex.android.ResourceIds;

public class ActionButtonsDialog extends BaseDialog {
    public TextView titleText;
    public TextView messageText;
    public Button firstButton;
    public Button secondButton;

    /**
     * Zero, the int default, means not set, and setUp only reapplies ids above zero.
     */
    private int titleRes;
    private int messageRes;
    private int secondButtonRes;
    private int firstButtonRes;
    private View.OnClickListener secondClickListener;
    private View.OnClickListener firstClickListener;

    public ActionButtonsDialog(Context context) {
        super(context, ResourceIds.LayoutIds.actionButtonsDialog);
    }

    @Override
    public void setUp() {
        // Runs the base setup first, then reapplies each stored resource id with its listener, so
        // labels set before a view rebuild show again.
        super.setUp();
        if (titleRes > 0) {
            setTitle(titleRes);
        }
        if (messageRes > 0) {
            setMessage(messageRes);
        }
        if (secondButtonRes > 0) {
            setSecondButton(secondButtonRes, secondClickListener);
        }
        if (firstButtonRes > 0) {
            setFirstButton(firstButtonRes, firstClickListener);
        }

    }

    /**
     * Sets the text from the resource id and makes the title visible; setMessage does the same for
     * the message view.
     */
    public void setTitle(int labelResId) {
        titleRes = labelResId;
        titleText.setText(labelResId);
        titleText.setVisibility(View.VISIBLE);
    }

    public void setMessage(int labelResId) {
        messageRes = labelResId;
        messageText.setText(labelResId);
        messageText.setVisibility(View.VISIBLE);
    }

    /**
     * Both buttons need a non-null listener; the view is labelled, shown and wired only once the
     * check passes.
     */
    public void setFirstButton(int labelResId, View.OnClickListener onClickListener) {
        firstButtonRes = labelResId;
        firstClickListener = onClickListener;
        if (onClickListener == null) {
            throw new IllegalArgumentException("Button onClickListener can't be null");
        }
        firstButton.setText(labelResId);
        firstButton.setVisibility(View.VISIBLE);
        firstButton.setOnClickListener(onClickListener);
    }

    public void setSecondButton(int labelResId, View.OnClickListener onClickListener) {
        secondButtonRes = labelResId;
        secondClickListener = onClickListener;
        if (onClickListener == null) {
            throw new IllegalArgumentException("Button onClickListener can't be null");
        }
        secondButton.setText(labelResId);
        secondButton.setVisibility(View.VISIBLE);
        secondButton.setOnClickListener(onClickListener);
    }

    @Override
    void findViews() {
        super.findViews();
        titleText = (TextView) findViewById(ResourceIds.ViewIds.titleText);
        // Every view starts hidden, so only parts that a setter has given a value appear.
        titleText.setVisibility(View.GONE);

        messageText = (TextView) findViewById(ResourceIds.ViewIds.messageText);
        messageText.setVisibility(View.GONE);

        firstButton = (Button) findViewById(ResourceIds.ViewIds.firstButton);
        firstButton.setVisibility(View.GONE);

        secondButton = (Button) findViewById(ResourceIds.ViewIds.secondButton);
        secondButton.setVisibility(View.GONE);
    }
}
