/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk;

/** Options handed to NIMClient.init; sdkStorageRootPath and the notification config are kept by the client. */
public class SDKOptions {
    public String sdkStorageRootPath;
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
