/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.local.ImServer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/** Entry of the SDK: init once per process, then the services. */
public class NIMClient {
    private static boolean notificationEnabled = true;
    private static StatusBarNotificationConfig notificationConfig;

    /** Starts the SDK with nothing stored; a non-null loginInfo logs that account in (auto-login). */
    public static void init(Context context, LoginInfo loginInfo, SDKOptions sdkOptions) {
        notificationConfig = sdkOptions == null ? null : sdkOptions.statusBarNotificationConfig;
        Context app = context.getApplicationContext();
        ImServer.start(app != null ? app : context);
        if (loginInfo != null) {
            getService(AuthService.class).login(loginInfo);
        }
    }

    /** The service (or observer interface) of the given type. */
    public static <T> T getService(Class<T> clazz) {
        return ImServer.get().service(clazz);
    }

    /** Whether incoming messages are to show in the status bar. */
    public static void toggleNotification(boolean on) {
        notificationEnabled = on;
    }

    public static boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }

    public static StatusBarNotificationConfig getStatusBarNotificationConfig() {
        return notificationConfig;
    }
}
