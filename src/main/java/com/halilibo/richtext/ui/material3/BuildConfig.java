package com.halilibo.richtext.ui.material3;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String LIBRARY_PACKAGE_NAME = "com.halilibo.richtext.ui.material3";

  public static final String BUILD_TYPE = "debug";
}
