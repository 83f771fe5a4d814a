/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.msg.constant;

/** Message types. The app switches on ordinal(): keep this order (text 1 ... avchat 7, custom 11). */
public enum MsgTypeEnum {
    undef(""), text(""), image("[图片]"), audio("[语音]"), video("[视频]"), location("[位置]"), file("[文件]"),
    avchat("[音视频通话]"), notification("[通知]"), tip("[提醒]"), robot("[机器人消息]"), custom("[自定义消息]");

    private final String sendMessageTip;

    MsgTypeEnum(String sendMessageTip) {
        this.sendMessageTip = sendMessageTip;
    }

    /** The short text that stands for a message of this type in lists and pushes. */
    public String getSendMessageTip() {
        return sendMessageTip;
    }
}
