/*
 * Supplies the same fixed text on every call and ignores the Context it is given.
 */
package com.quatadex.android.report;

import android.content.Context;

import com.quatadex.android.util.TextProvider;

public class ConstantTextProvider implements TextProvider
{
    String text;

    public ConstantTextProvider(String text) {
        this.text = text;
    }

    @Override
    public String getText(Context context) {
        return text;
    }
}
