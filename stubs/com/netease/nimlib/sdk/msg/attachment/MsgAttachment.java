/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** What a message carries beside its text. A custom one travels as toJson(true), read back by the registered parser. */
public interface MsgAttachment extends Serializable {
    /** send: true for the form that is sent (no local-only fields), false for the local copy. */
    String toJson(boolean send);
}
