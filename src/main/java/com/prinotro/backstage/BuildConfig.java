package com.prinotro.backstage;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.prinotro.eventmanager";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "play";
  public static final int VERSION_CODE = 304;
  public static final String VERSION_NAME = "4.48.0";
}
