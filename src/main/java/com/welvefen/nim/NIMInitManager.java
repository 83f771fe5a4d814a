/*
 * A single shared instance turns the app's NotificationFilter on or off in the SDK's message
 * service.
 */
package com.welvefen.nim;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import app.message.NotificationFilter;

/** Joins the app's own IM rules to the SDK once it has started in the main process. */
public class NIMInitManager {
    /**
     * Created when the class loads; getInstance always returns this object.
     */
    private static final NIMInitManager INSTANCE = new NIMInitManager();

    public static NIMInitManager getInstance() {
        return INSTANCE;
    }

    /** With register true the SDK drops the messages NotificationFilter ignores; false takes the filter away. */
    public void init(boolean register) {
        NIMClient.getService(MsgService.class).registerIMMessageFilter(register ? NotificationFilter.INSTANCE : null);
    }
}
