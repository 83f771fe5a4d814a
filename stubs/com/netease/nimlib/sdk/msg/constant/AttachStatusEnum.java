/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.msg.constant;

/** Transfer state of a message's file attachment. */
public enum AttachStatusEnum {
    def, transferring, transferred, fail
}
