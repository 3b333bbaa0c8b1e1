package com.selvoto.homeservicer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selvoto.homeservicer";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 160;
  public static final String VERSION_NAME = "7.3.4";
  public static final String BASE_URL = "https://www.app-service.example/";
  public static final String BASE_URL1 = "https://www.app-service.example";
}
