package com.testin.agent.e;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * What the agent asks of the app's package.
 */
public class g {

  public static boolean a(Context context, String permission) {
    return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * The app's version name; empty when the package manager does not know the app.
   */
  public static String b(Context context) {
    try {
      String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
      return name == null ? "" : name;
    } catch (PackageManager.NameNotFoundException e) {
      return "";
    }
  }
}
