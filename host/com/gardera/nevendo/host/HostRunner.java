package com.gardera.nevendo.host;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * RobolectricTestRunner that first starts the backend replacement (once per JVM) and sets the system property
 * {@code nevendo.server} to its root URL, before the sandbox loads any app class.
 */
public class HostRunner extends RobolectricTestRunner {
  public HostRunner(Class<?> testClass) throws InitializationError {
    super(testClass);
    Backend.ensure();
  }
}
