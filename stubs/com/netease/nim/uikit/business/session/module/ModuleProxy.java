/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** What the panels of a chat ask of the screen that holds them. */
public interface ModuleProxy {
    boolean sendMessage(IMMessage msg);
}
