package com.gardera.nevendo;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "apps.corbelbiz.iscaisef";
  public static final String FLAVOR = "isc";
  public static final int VERSION_CODE = 77;
  public static final String VERSION_NAME = "4.07.17";
}
