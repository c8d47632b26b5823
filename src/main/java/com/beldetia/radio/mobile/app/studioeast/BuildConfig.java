package com.beldetia.radio.mobile.app.studioeast;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.beldetia.radio.mobile.app.studioeast";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 80000534;
  public static final String VERSION_NAME = "2.3.4";
}
