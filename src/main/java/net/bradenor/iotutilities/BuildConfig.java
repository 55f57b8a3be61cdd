package net.bradenor.iotutilities;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.bradenor.iotutilities";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 260020300;
  public static final String VERSION_NAME = "2.3.0";
}
