/*
 * Holds one permission name whose prefix matches the applicationId in PushBuildConfig.
 */
package belriTix.zthPrOvClea.push;

public final class PushManifestPermissions {
  public static final class JPushPermission {
    public static final String jpushPermission = "com.acmeplay.tug.permission.JPUSH_MESSAGE";
  }
}
