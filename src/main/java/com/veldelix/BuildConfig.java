package com.veldelix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "aussiemingle.veldelix.freedatingapp.australiandatingapp.datingwebsite.aussiedating.australiangirls.aussigirls";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "2.0.4-Production";
}
