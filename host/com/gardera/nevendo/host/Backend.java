package com.gardera.nevendo.host;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

/**
 * The backend replacement (stubs/backend, class BackendServer), one per JVM on one loopback port.
 *
 * <p>Robolectric loads test code again in each sandbox, so this class keeps its state in the copy that the
 * system class loader holds: code in a sandbox reaches it through {@link #jvm}. Its threads run in the thread
 * group {@link #GROUP}, which the host leaves out when it waits for the app's background work.
 */
public final class Backend {
  public static final String GROUP = "nevendo-backend";
  private static Object server;
  private static Class<?> type;
  private static int port;
  private static String url;

  private Backend() {}

  /** Starts the backend once for the JVM (with the default data) and sets {@code nevendo.server}. */
  public static synchronized String ensure() {
    if (url == null) {
      port = freePort();
      url = start(defaultData());
      System.setProperty("nevendo.server", url);
    }
    return url;
  }

  /** Gives the running backend fresh data: the file, or the default data when it is null. */
  public static synchronized String reset(String dataFile) {
    ensure();
    String data = dataFile != null ? new File(dataFile).getAbsolutePath() : defaultData();
    if (type == null) return url;
    Method reset = find("reset", 1);
    if (reset != null) {
      call(reset, arg(reset.getParameterTypes()[0], data));
    } else if ((reset = find("reset", 0)) != null && dataFile == null) {
      call(reset);
    } else {
      call(find("stop", 0));
      start(data);
    }
    return url;
  }

  /** The backend's root URL, no trailing slash. */
  public static synchronized String url() {
    return ensure();
  }

  /** Calls a public method of the running BackendServer (e.g. lastOtp, state, takePushes) and returns its result. */
  public static synchronized Object invoke(String method, Object... args) {
    ensure();
    if (type == null) throw new IllegalStateException("no BackendServer class on the class path");
    Method m = find(method, args.length);
    if (m == null) throw new IllegalArgumentException("BackendServer has no " + method + " with " + args.length + " arguments");
    return call(m, args);
  }

  /** The repository root: {@code nevendo.root}, or the working directory. */
  public static String root() {
    return System.getProperty("nevendo.root", System.getProperty("user.dir"));
  }

  /** {@code nevendo.data}, or stubs/backend/data/event.json under the root. */
  public static String defaultData() {
    String d = System.getProperty("nevendo.data");
    return new File(d != null ? d : root() + "/stubs/backend/data/event.json").getAbsolutePath();
  }

  /** Calls a static method of this class as loaded by the system class loader (the JVM-wide copy). */
  public static Object jvm(String method, Object... args) {
    try {
      Class<?> c = Class.forName(Backend.class.getName(), true, ClassLoader.getSystemClassLoader());
      for (Method m : c.getMethods()) {
        if (m.getName().equals(method) && m.getParameterCount() == args.length) return m.invoke(null, args);
      }
      throw new IllegalArgumentException(method);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("backend: " + method, e.getCause() != null ? e.getCause() : e);
    }
  }

  private static String start(String data) {
    if (type == null) type = findType();
    if (type == null) {
      System.err.println("(host: no BackendServer class on the class path; the app's server calls will fail)");
      return "http://127.0.0.1:" + port;
    }
    Object[] result = new Object[1];
    Throwable[] error = new Throwable[1];
    Thread t = new Thread(new ThreadGroup(GROUP), () -> {
      try {
        Method s = find("start", 2);
        Object it = Modifier.isStatic(s.getModifiers()) ? null : type.getDeclaredConstructor().newInstance();
        Object r = s.invoke(it, port, arg(s.getParameterTypes()[1], data));
        server = it != null ? it : type.isInstance(r) ? r : null;
        Method u = find("url", 0);
        result[0] = u != null ? String.valueOf(call(u)) : "http://127.0.0.1:" + port;
      } catch (Throwable e) {
        error[0] = e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e;
      }
    }, "nevendo-backend-start");
    t.start();
    try {
      t.join();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    if (error[0] != null) throw new IllegalStateException("backend did not start on port " + port, error[0]);
    String u = (String) result[0];
    while (u.endsWith("/")) u = u.substring(0, u.length() - 1);
    return u;
  }

  private static Method find(String name, int params) {
    for (Method m : type.getMethods()) {
      if (m.getName().equals(name) && m.getParameterCount() == params) return m;
    }
    return null;
  }

  private static Object call(Method m, Object... args) {
    try {
      return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : server, args);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("backend: " + m.getName(), e.getCause() != null ? e.getCause() : e);
    }
  }

  private static Object arg(Class<?> t, String file) {
    if (t == File.class) return new File(file);
    if (t == Path.class) return Path.of(file);
    return file;
  }

  /** BackendServer: {@code nevendo.backend.class}, or the class of that simple name under a class-path folder. */
  private static Class<?> findType() {
    String name = System.getProperty("nevendo.backend.class");
    try {
      if (name != null) return Class.forName(name, true, Backend.class.getClassLoader());
      java.util.Set<Path> dirs = new java.util.LinkedHashSet<>();
      for (String p : new String[] {"java.class.path", "surefire.test.class.path"}) {
        for (String e : System.getProperty(p, "").split(File.pathSeparator)) if (!e.isEmpty()) dirs.add(Path.of(e));
      }
      for (java.net.URL u : java.util.Collections.list(ClassLoader.getSystemClassLoader().getResources(""))) {
        if (u.getProtocol().equals("file")) dirs.add(Path.of(u.toURI()));
      }
      for (Path dir : dirs) {
        if (!Files.isDirectory(dir)) continue;
        try (Stream<Path> s = Files.walk(dir)) {
          Path hit = s.filter(p -> p.getFileName().toString().equals("BackendServer.class")).findFirst().orElse(null);
          if (hit != null) {
            String cls = dir.relativize(hit).toString().replace(File.separatorChar, '.');
            return Class.forName(cls.substring(0, cls.length() - 6), true, Backend.class.getClassLoader());
          }
        }
      }
    } catch (Exception e) {
      throw new IllegalStateException("backend class", e);
    }
    return null;
  }

  private static int freePort() {
    try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      return s.getLocalPort();
    } catch (java.io.IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
