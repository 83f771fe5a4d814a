/*
 * Static store that IM code reads from anywhere: the context, the logged-in account and the
 * notification config. setContext must run before anything that reads the context, such as
 * LogHelper and UserPreferences.
 */
package com.welvefen.nim;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The IM account in use, the application context and the status-bar notification settings that
 * the login callback hands back to the SDK.
 */
public class NIMCache {
    private static Context context;
    private static String account;
    private static StatusBarNotificationConfig notificationConfig;

    public static void setContext(Context ctx) {
        // Keeps the application context where there is one, so this static field holds no
        // activity.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    /** The kit shows this account as "me". */
    public static void setAccount(String acc) {
        account = acc;
        NimUIKit.setAccount(acc);
    }

    public static String getAccount() {
        return account;
    }

    public static void setNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    /**
     * Only the account is dropped; the context and the notification config stay.
     */
    public static void clear() {
        account = null;
    }
}
