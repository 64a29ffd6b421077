package com.testin.agent;

import android.Manifest;

/**
 * The crash agent's settings, given by the app's start.
 */
public class BugoutConfig {
  /**
   * The agent starts only when the app holds all of these.
   */
  public static String[] permissions = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE};

  private final String appKey;
  private final boolean openCrash;
  private final boolean collectNDKCrash;
  private final boolean openQuataDex;
  private final boolean closeOption;

  public BugoutConfig(String appKey, boolean openCrash, boolean collectNDKCrash, boolean openQuataDex, boolean closeOption) {
    this.appKey = appKey;
    this.openCrash = openCrash;
    this.collectNDKCrash = collectNDKCrash;
    this.openQuataDex = openQuataDex;
    this.closeOption = closeOption;
  }

  public String getAppKey() {
    return appKey;
  }

  public boolean isOpenCrash() {
    return openCrash;
  }

  public boolean isCollectNDKCrash() {
    return collectNDKCrash;
  }

  public boolean isOpenQuataDex() {
    return openQuataDex;
  }

  /**
   * Whether the bug-report SDK offers its close option (turning shake reports off).
   */
  public boolean enableCloseOption() {
    return closeOption;
  }
}
