/*
 * Sends an image picked through the panel's photo action as a message to the current session. A
 * chat-room container gets a chat-room image message; every other case, including a missing
 * container, gets an ordinary image message for the session type. Both messages use the file's own
 * name as the display name.
 */
package com.welvefen.nim.business.session.actions;

import com.welvefen.ddstudy.R;
import com.netease.nim.uikit.business.session.actions.PickImageAction;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class NewImageAction extends PickImageAction {

    public NewImageAction() {
        super(R.drawable.selector_image_action, R.string.input_panel_photo, true);
    }

    @Override
    public void onPicked(File file) {
        IMMessage message = null;
        // getContainer is checked for null first, so a missing container falls through to the
        // regular MessageBuilder path.
        if (getContainer() != null && getContainer().sessionType == SessionTypeEnum.ChatRoom) {
            message = ChatRoomMessageBuilder.createChatRoomImageMessage(getAccount(), file, file.getName());
        } else {
            message = MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName());
        }
        sendMessage(message);
    }

}
