package com.gardera.nevendo.host;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * RobolectricTestRunner that first starts the backend replacement (once per JVM) and sets the system property
 * {@code nevendo.server} to its root URL, before the sandbox loads any app class.
 *
 * <p>It also gives {@code java.vm.name} the value a phone has, "Dalvik": Retrofit and OkHttp tell Android from
 * a desktop JVM by it, and on Android Retrofit calls the app's callbacks on the main thread.
 *
 * <p>The judges' scoring screens (package {@code ui.scoring}) are instrumented as Android's classes are, so that
 * their {@code System.currentTimeMillis} reads the host's clock: the offline upload that waits ten minutes by it
 * then comes after {@code wait 600}, as on a phone. The app's other classes read the machine's clock.
 */
public class HostRunner extends RobolectricTestRunner {
  /** The screen of a common phone (1080 x 2400 pixels at 420 dpi), for the runs' {@code @Config}. */
  static final String PHONE = "w411dp-h914dp-normal-long-notround-port-420dpi";

  public HostRunner(Class<?> testClass) throws InitializationError {
    super(testClass);
    System.setProperty("java.vm.name", "Dalvik");
    Backend.ensure();
  }

  @Override
  protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
    return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
        .addInstrumentedPackage("com.gardera.nevendo.ui.scoring.")
        .build();
  }
}
