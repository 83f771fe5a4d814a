/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.msg.attachment;

/** Turns a custom attachment's JSON back into the attachment (registered with MsgService). */
public interface MsgAttachmentParser {
    MsgAttachment parse(String attach);
}
