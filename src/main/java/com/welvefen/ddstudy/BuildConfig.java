package com.welvefen.ddstudy;

/**
 * Build constants that Android's build would generate; this Maven build writes none, so they
 * stand here. BUILD_TYPE "debug" and "beta" turn on the app's debug logging and test switches.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.welvefen.ddstudy";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
