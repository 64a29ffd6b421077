package com.testin.agent.a;

import android.content.Context;

import com.testin.agent.BugoutConfig;

import java.io.File;

/**
 * The agent's state: its config and Application, given by the app's start, and whether it is
 * initialised.
 */
public class h {

  public static BugoutConfig a;
  public static Context b;
  public static boolean e_3 = false;

  private static final h d_2 = new h();

  public static h a() {
    return d_2;
  }

  /**
   * Prepares the agent: the folder where crash records are kept.
   */
  public void b() {
    c(b).mkdirs();
  }

  /**
   * The folder of the crash records, in the app's files.
   */
  static File c(Context context) {
    return new File(context.getFilesDir(), "bugout");
  }
}
