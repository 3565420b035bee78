package com.dallatia.camviewplus;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission name built on the application id in BuildConfig.
     */
    public static final String C2D_MESSAGE = "com.bradalor.cirrus.permission.C2D_MESSAGE";
  }
}
