/*
 * Click listener whose onClick does nothing.
 */
package com.quatadex.android.dialog;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final BaseDialog owner;

    NoOpClickListener(BaseDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
    }
}
