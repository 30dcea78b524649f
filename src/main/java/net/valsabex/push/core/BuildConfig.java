package net.valsabex.push.core;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.valsabex.push.core";
  public static final String BUILD_TYPE = "release";
}
