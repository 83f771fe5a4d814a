/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Registered with MsgService: an incoming message it ignores is neither stored nor counted. */
public interface IMMessageFilter {
    boolean shouldIgnore(IMMessage message);
}
