package com.gardera.nevendo.host;

import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Base class of the app's tests: runs them in Robolectric with the backend replacement started once per JVM
 * ({@link HostRunner}) and real drawing (for {@link Host#shot}). A test calls {@link #start()} (default data) or
 * {@link #start(String)} (its own data file), which resets the backend's data and launches the app.
 *
 * <p>The device is a common phone ({@link HostRunner#PHONE}), and its pending intents are {@link HostPendingIntent}.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = HostRunner.PHONE, shadows = HostPendingIntent.class)
public abstract class HostBase {
  protected Host start() {
    return Host.start();
  }

  protected Host start(String dataFile) {
    return Host.start(dataFile);
  }
}
