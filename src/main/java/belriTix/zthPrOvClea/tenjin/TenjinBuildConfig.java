/*
 * Fixed build facts for this module, held as literals: empty flavor, debug off, version 1 named
 * 1.0, release type and an application id.
 */
package belriTix.zthPrOvClea.tenjin;

public final class TenjinBuildConfig {
  public static final String flavor = "";

  public static final boolean debug = false;

  public static final int versionCode = 1;

  public static final String versionName = "1.0";

  public static final String buildType = "release";

  public static final String applicationId = "com.samplestudio.tenjin";
}
