package net.valsabex.push.huawei;

/***
 * Gradle generated class for development debugging purposes.
 * If you need to change the values please edit the '${project}/build.gradle' file instead.
 */
public final class BuildConfig {
    public BuildConfig() {
    }
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "net.valsabex.push.huawei";
    public static final String BUILD_TYPE = "release";
}
