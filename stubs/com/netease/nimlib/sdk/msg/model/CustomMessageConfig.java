/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {
    /** Whether the message counts in the receiver's unread count. */
    public boolean enableUnreadCount = true;
    public boolean enablePush = true;
}
