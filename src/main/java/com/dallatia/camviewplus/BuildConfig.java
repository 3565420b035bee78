package com.dallatia.camviewplus;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bradalor.cirrus";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "lorexcirrus";
  public static final int VERSION_CODE = 370;
  public static final String VERSION_NAME = "2.0.3(build002)";
  public static final String BuildTime = "20201224";
}
