/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.local.MessageImpl;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class ChatRoomMessageBuilder {
    private static class RoomMessage extends MessageImpl implements ChatRoomMessage {
        RoomMessage(String roomId, MsgTypeEnum type) {
            super(roomId, SessionTypeEnum.ChatRoom, type, System.currentTimeMillis());
        }
    }

    public static ChatRoomMessage createChatRoomImageMessage(String roomId, File file, String displayName) {
        IMMessage image = MessageBuilder.createImageMessage(roomId, SessionTypeEnum.ChatRoom, file, displayName);
        RoomMessage message = new RoomMessage(roomId, MsgTypeEnum.image);
        message.setAttachment(image.getAttachment());
        return message;
    }
}
