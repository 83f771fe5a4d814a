/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/** The record of a call (msg type avchat). */
public class AVChatAttachment implements MsgAttachment {
    private final AVChatType type;
    private final AVChatRecordState state;
    private final int duration;

    public AVChatAttachment(AVChatType type, AVChatRecordState state, int duration) {
        this.type = type;
        this.state = state;
        this.duration = duration;
    }

    public AVChatType getType() { return type; }

    public AVChatRecordState getState() { return state; }

    /** Length in seconds; 0 for a call that was not answered. */
    public int getDuration() { return duration; }

    @Override
    public String toJson(boolean send) {
        return "{\"type\":" + type.getValue() + ",\"status\":" + state.ordinal() + ",\"duration\":" + duration + "}";
    }
}
