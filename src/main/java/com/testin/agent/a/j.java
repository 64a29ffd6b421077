package com.testin.agent.a;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Hands on the crash records kept in the app's files, oldest first, once each. There is no report
 * server: the agent's log is where they go.
 */
public class j {

  private final Context a_2;

  private j(Context context) {
    this.a_2 = context;
  }

  public static j a(Context context) {
    return new j(context);
  }

  public void a() {
    File[] records = h.c(a_2).listFiles();
    if (records == null) {
      return;
    }
    Arrays.sort(records);
    for (File record : records) {
      try {
        com.testin.agent.e.f.b("Crash report: " + b(record));
        record.delete();
      } catch (IOException e) {
        com.testin.agent.e.f.a("Crash report not read: " + record.getName());
      }
    }
  }

  private static String b(File record) throws IOException {
    FileInputStream in = new FileInputStream(record);
    try {
      byte[] data = new byte[(int) record.length()];
      int read = 0;
      while (read < data.length) {
        int n = in.read(data, read, data.length - read);
        if (n < 0) {
          break;
        }
        read += n;
      }
      return new String(data, 0, read, "UTF-8");
    } finally {
      in.close();
    }
  }
}
