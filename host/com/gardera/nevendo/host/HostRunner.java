package com.gardera.nevendo.host;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * RobolectricTestRunner that first starts the backend replacement (once per JVM) and sets the system property
 * {@code nevendo.server} to its root URL, before the sandbox loads any app class.
 *
 * <p>It also gives {@code java.vm.name} the value a phone has, "Dalvik": Retrofit and OkHttp tell Android from
 * a desktop JVM by it, and on Android Retrofit calls the app's callbacks on the main thread.
 */
public class HostRunner extends RobolectricTestRunner {
  /** The screen of a common phone (1080 x 2400 pixels at 420 dpi), for the runs' {@code @Config}. */
  static final String PHONE = "w411dp-h914dp-normal-long-notround-port-420dpi";

  public HostRunner(Class<?> testClass) throws InitializationError {
    super(testClass);
    System.setProperty("java.vm.name", "Dalvik");
    Backend.ensure();
  }
}
