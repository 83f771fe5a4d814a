/*
 * Builds the SDK's start options: storage under the app's cache folder and a fresh notification
 * config, which it also stores in NIMCache. LogHelper uses the same cache folder for its log path.
 */
package com.welvefen.nim;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import java.io.File;

/** The options the IM SDK starts with. */
public class NimSDKOptionConfig {

    public static SDKOptions getSDKOptions(Context context) {
        SDKOptions options = new SDKOptions();
        // e.g. a cache folder of /x/cache gives /x/cache/nim as the SDK's storage root.
        options.sdkStorageRootPath = getAppCacheDir(context) + "/nim";
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        options.statusBarNotificationConfig = config;
        // The login callback re-applies the same settings once an account is logged in.
        NIMCache.setNotificationConfig(config);
        return options;
    }

    /** The app's external cache folder, or its internal one where no external storage is mounted. */
    public static String getAppCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }
}
