package com.obtara.picapica;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);

  public static final String APPLICATION_ID = "com.obtara.picapica";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "officialOnline";

  public static final int VERSION_CODE = 1000;

  public static final String VERSION_NAME = "1.0.0.3";

  public static final String FLAVOR_channel = "official";

  public static final String FLAVOR_environment = "online";

  public static final String API_HOST = "https://api.app.example";

  public static final String BUGLY_APP_ID = "\u6B63\u5F0F\u73AF\u5883bugly_app_id";

  public static final String APK_CHANNEL = "official";

  public BuildConfig() {
  }
}
