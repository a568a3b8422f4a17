package com.gardera.nevendo.host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The run behind ./start (by {@link Start}; its name keeps surefire from taking it for a test): launches the
 * app and plays the actions of the file {@code nevendo.actions}, or of standard input, printing the screen
 * after each. A line that is empty or starts with # is skipped. An action the screen doesn't allow is reported
 * ("! ...") and the run goes on; a crash of the app ends it.
 *
 * <p>The device is a common phone ({@link HostRunner#PHONE}), and its pending intents are {@link HostPendingIntent}.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = HostRunner.PHONE, shadows = HostPendingIntent.class)
public class StartRun {
  @Test
  public void run() throws Exception {
    PrintStream out = System.out;
    String file = System.getProperty("nevendo.actions");
    BufferedReader in = file == null || file.equals("-")
        ? new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))
        : Files.newBufferedReader(Path.of(file), StandardCharsets.UTF_8);
    Host h = Host.start(System.getProperty("nevendo.data"));
    out.println("(host: backend " + Host.server() + ")");
    out.print(h.screen());
    out.flush();
    int bad = 0;
    for (String line; (line = in.readLine()) != null; ) {
      line = line.trim();
      if (line.isEmpty() || line.startsWith("#")) continue;
      out.println("> " + line);
      try {
        out.print(h.run(line));
      } catch (Host.HostException | NumberFormatException e) {
        out.println("! " + e.getMessage());
        bad++;
      }
      out.flush();
    }
    System.setProperty("nevendo.refused", String.valueOf(bad));
  }
}
