package net.valsabex.push.vivo;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "net.valsabex.push.vivo";
  public static final String BUILD_TYPE = "debug";
}
