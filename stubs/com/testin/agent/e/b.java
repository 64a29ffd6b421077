// Stand-in for the crash agent's native crash monitor: the agent's native library is not part of
// this project, so native crashes are not monitored and the start says so in the agent's log.
package com.testin.agent.e;

import android.content.Context;

public class b {

  public static void a(Context context) {
    f.a("Native crash monitoring is off: the agent's native library is not in this build.");
  }
}
