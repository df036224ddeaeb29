package dev.halim.shelfdroid;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "dev.halim.shelfdroid";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "0.6.2";

  public static final int VERSION_CODE = 26;

  public static final String MEDIA3_VERSION = "1.11.1";
}
