package com.quatadex.android.dialog;

import android.content.Context;

import com.quatadex.android.device.ApiConstants;

/**
 * Told how a request that a dialog made was answered.
 */
public interface DialogResultListener {
    void onDialogResult(Context context, ApiConstants.Responses.ResponseCode result);
}
