/*
 * Static error and info logging to logcat under the fixed tag Bugout, with no switch to turn it
 * off.
 */
package com.testin.agent.e;

import android.util.Log;

/**
 * The agent's log.
 */
public class f {

  public static final String TAG = "Bugout";

  public static void a(String message) {
    Log.e(TAG, message);
  }

  public static void b(String message) {
    Log.i(TAG, message);
  }
}
