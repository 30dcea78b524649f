package net.valsabex.push.mi;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.valsabex.push.mi";
  public static final String BUILD_TYPE = "release";
}
