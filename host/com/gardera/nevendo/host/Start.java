package com.gardera.nevendo.host;

import java.io.File;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Main class of ./start: {@code Start [--data FILE] [ACTIONS-FILE]}. Runs {@link StartRun} in Robolectric
 * (its runner starts the backend first). Exit status: 0 done, 1 some action was refused, 2 the app crashed.
 */
public final class Start {
  private Start() {}

  public static void main(String[] args) {
    for (int i = 0; i < args.length; i++) {
      if (args[i].equals("--data") && i + 1 < args.length) {
        System.setProperty("nevendo.data", new File(args[++i]).getAbsolutePath());
      } else if (args[i].startsWith("--data=")) {
        System.setProperty("nevendo.data", new File(args[i].substring(7)).getAbsolutePath());
      } else if (args[i].equals("-")) {
        System.setProperty("nevendo.actions", "-");
      } else if (args[i].startsWith("-")) {
        System.err.println("usage: ./start [--data FILE] [ACTIONS-FILE]");
        System.exit(64);
      } else {
        System.setProperty("nevendo.actions", new File(args[i]).getAbsolutePath());
      }
    }
    Result r = new JUnitCore().run(StartRun.class);
    for (Failure f : r.getFailures()) {
      System.out.println("! the app crashed: " + f.getException());
      String[] trace = f.getTrace().split("\n");
      for (int i = 1; i < Math.min(trace.length, 40); i++) System.out.println(trace[i]);
    }
    System.out.flush();
    int refused = Integer.parseInt(System.getProperty("nevendo.refused", "0"));
    System.exit(!r.wasSuccessful() ? 2 : refused > 0 ? 1 : 0);
  }
}
