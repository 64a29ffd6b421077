/*
 * Starts the agent: a(Context) launches the inner thread a and, when isOpenQuataDex reports true,
 * also calls A_bC_2.Sg with the app key. The thread checks every entry of
 * BugoutConfig.permissions, then installs the crash handlers the config enables, calls b,
 * registers activity lifecycle callbacks on API 14 and later, and finally sets h.e_3 to true.
 */
package com.testin.agent.a;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.quatadex.android.A_bC_2;
import com.testin.agent.BugoutConfig;

public class g {

  private void b(Context context){
    j.a(context).a();
  }

  /**
   * Returns false at the first permission that com.testin.agent.e.g.a rejects, after logging its
   * name, so later permissions go unchecked; an empty permissions list returns true.
   */
  private boolean c(Context context) {
    for (String per : BugoutConfig.permissions) {
      if (!com.testin.agent.e.g.a(context, per)) {
        com.testin.agent.e.f.a(per + " is missing!!!");
        return false;
      }
    }
    return true;
  }

  /**
   * Initialisation runs on a background thread. The QuataDex start below runs at once on the
   * caller's thread and does not wait for that thread, so it runs even if the permission check
   * later fails.
   */
  public void a(Context context) {
    new a(context).start();
    if (h.a.isOpenQuataDex()) {
      com.testin.agent.e.f.b("QuataDex start.");
      A_bC_2.Sg(context, h.a.getAppKey(), com.testin.agent.e.g.b(context), h.a.enableCloseOption());
    }
  }

  /**
   * Keeps the context given to a(Context) and runs the init steps off the caller's thread.
   */
  @SuppressLint("NewApi")
  private class a extends Thread {

    private Context b_3;

    private a(Context context) {
      this.b_3 = context;
    }

    @Override
    public void run() {
      try {
        // Stops before any module is installed, so this run never sets h.e_3 to true.
        if (!c(b_3)) {
          com.testin.agent.e.f.a("Bugout Init Failed.");
          return;
        }

        h.a().b();

        if (h.a.isOpenCrash()) {// Crash catch module
          com.testin.agent.e.f.b("Monitor java code crash.");
          Thread.setDefaultUncaughtExceptionHandler(d.a(b_3));
        }

        if (h.a.isCollectNDKCrash()) {// NDK catch module
          com.testin.agent.e.f.b("Monitor native code crash.");
          com.testin.agent.e.b.a(b_3);
        }
        b(b_3);
        // registerActivityLifecycleCallbacks exists only from API 14, which is why the class
        // suppresses the NewApi lint check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
          ((Application)h.b).registerActivityLifecycleCallbacks(new c());
        } else {
          com.testin.agent.e.f.a("API Level is less than 14. App on background don't report data function can not be used!!!");
        }
        h.e_3 = true;
        com.testin.agent.e.f.a("Bugout Init Successed");
      } catch (Exception e) {
        com.testin.agent.e.f.a("Bugout Init Failed. " + e.toString());
        d.a(e);
      }
      super.run();
    }
  }
}
