/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.avchat.constant;

/** How a call ended, as recorded in its message. */
public enum AVChatRecordState {
    Success, Missed, Rejected, Canceled
}
