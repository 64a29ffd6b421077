package com.quatadex.android.util;

import android.content.Context;

/**
 * Gives a text, which may depend on the context's resources.
 */
public interface TextProvider {
    String getText(Context context);
}
