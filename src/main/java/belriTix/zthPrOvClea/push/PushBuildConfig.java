/*
 * Fixed build facts for the push module: flavor google, debug off, version 18 named 2.7.0, release
 * type and its application id.
 */
package belriTix.zthPrOvClea.push;

public final class PushBuildConfig {
  public static final String flavor = "google";

  public static final boolean debug = false;

  public static final int versionCode = 18;

  public static final String versionName = "2.7.0";

  public static final String buildType = "release";

  public static final String applicationId = "com.acmeplay.tug";
}
