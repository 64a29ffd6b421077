package com.testin.agent.a;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the started activities; when the last one stops, the app is in the background and the
 * crash records are handed on.
 */
public class c implements Application.ActivityLifecycleCallbacks {

  private int a_2 = 0;

  @Override
  public void onActivityStarted(Activity activity) {
    a_2++;
  }

  @Override
  public void onActivityStopped(Activity activity) {
    a_2--;
    if (a_2 == 0) {
      j.a(activity.getApplicationContext()).a();
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    // only starts and stops tell foreground from background
  }

  @Override
  public void onActivityResumed(Activity activity) {
    // only starts and stops tell foreground from background
  }

  @Override
  public void onActivityPaused(Activity activity) {
    // only starts and stops tell foreground from background
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    // the count is not kept across process deaths
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    // only starts and stops tell foreground from background
  }
}
