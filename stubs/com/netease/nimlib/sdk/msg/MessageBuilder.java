/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.msg;

import android.graphics.BitmapFactory;

import com.netease.nimlib.local.MessageImpl;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

/** Makes outgoing messages of the logged-in account. */
public class MessageBuilder {
    private static MessageImpl create(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type) {
        return new MessageImpl(sessionId, sessionType, type, System.currentTimeMillis());
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        MessageImpl message = create(sessionId, sessionType, MsgTypeEnum.text);
        message.setContent(text);
        return message;
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        ImageAttachment attachment = new ImageAttachment();
        attachment.setFile(file);
        attachment.setDisplayName(displayName);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        attachment.setSize(bounds.outWidth, bounds.outHeight);
        MessageImpl message = create(sessionId, sessionType, MsgTypeEnum.image);
        message.setAttachment(attachment);
        return message;
    }

    public static IMMessage createFileMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        FileAttachment attachment = new FileAttachment();
        attachment.setFile(file);
        attachment.setDisplayName(displayName);
        MessageImpl message = create(sessionId, sessionType, MsgTypeEnum.file);
        message.setAttachment(attachment);
        return message;
    }

    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration,
                                               int width, int height, String displayName) {
        VideoAttachment attachment = new VideoAttachment();
        attachment.setFile(file);
        attachment.setDisplayName(displayName);
        attachment.setVideo(duration, width, height);
        MessageImpl message = create(sessionId, sessionType, MsgTypeEnum.video);
        message.setAttachment(attachment);
        return message;
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment) {
        MessageImpl message = create(sessionId, sessionType, MsgTypeEnum.custom);
        message.setContent(content);
        message.setAttachment(attachment);
        return message;
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return createCustomMessage(sessionId, sessionType, null, attachment);
    }

    /** A tip shown in the session (not sent unless the caller sends it). */
    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
        return create(sessionId, sessionType, MsgTypeEnum.tip);
    }

    /** A message that only marks a place in a session for queries. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        MessageImpl message = new MessageImpl(sessionId, sessionType, MsgTypeEnum.undef, time);
        message.setStatus(MsgStatusEnum.draft);
        return message;
    }

    /** A new message with the content and attachment of another; null for what can't be forwarded (team events, call records). */
    public static IMMessage createForwardMessage(IMMessage source, String sessionId, SessionTypeEnum sessionType) {
        if (source.getMsgType() == MsgTypeEnum.notification || source.getMsgType() == MsgTypeEnum.avchat) {
            return null;
        }
        MessageImpl message = create(sessionId, sessionType, source.getMsgType());
        message.setContent(source.getContent());
        message.setAttachment(source.getAttachment());
        return message;
    }
}
