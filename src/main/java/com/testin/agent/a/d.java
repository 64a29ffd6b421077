package com.testin.agent.a;

import android.content.Context;

import com.quatadex.android.report.CrashReport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records each uncaught exception as a bug-report CrashReport in the app's files, then hands it to
 * the handler that was there before.
 */
public class d implements Thread.UncaughtExceptionHandler {

  private final Context a_2;
  private final Thread.UncaughtExceptionHandler b_2;

  private d(Context context, Thread.UncaughtExceptionHandler previous) {
    this.a_2 = context;
    this.b_2 = previous;
  }

  public static Thread.UncaughtExceptionHandler a(Context context) {
    return new d(context, Thread.getDefaultUncaughtExceptionHandler());
  }

  /**
   * Records a caught exception the same way.
   */
  public static void a(Exception e) {
    a(h.b, e);
  }

  @Override
  public void uncaughtException(Thread thread, Throwable e) {
    a(a_2, e);
    if (b_2 != null) {
      b_2.uncaughtException(thread, e);
    }
  }

  private static void a(Context context, Throwable e) {
    CrashReport report = new CrashReport();
    report.recordCrash(e);
    File dir = h.c(context);
    dir.mkdirs();
    try {
      FileOutputStream out = new FileOutputStream(new File(dir, System.currentTimeMillis() + "-" + System.nanoTime() + ".json"));
      try {
        out.write(report.toJson().toString().getBytes("UTF-8"));
      } finally {
        out.close();
      }
    } catch (IOException io) {
      com.testin.agent.e.f.a("Crash not recorded: " + io);
    }
  }
}
