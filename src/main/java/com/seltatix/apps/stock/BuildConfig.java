package com.seltatix.apps.stock;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.example.orderapp";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "production";

  public static final int VERSION_CODE = 2124;

  public static final String VERSION_NAME = "2.4.6";

  public static final boolean DisableForceOrderingAhead = true;

  public static final boolean IS_BETA = false;

  public static final boolean IS_PRE_PRODUCTION = false;

  public static final boolean IS_PRODUCTION = true;

  public static final String BUILD_BRANCH = "";
}
