/*
 * Carries the sending screen, the message and the SDK's result code so the report can run later as
 * a Runnable. run passes null as the second argument of the view model's sendMessage.
 */
package app.file;

import android.content.Context;

import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.welvefen.nim.business.session.activity.P2PMessageActivity;

/**
 * Runs once the IM SDK has answered a send: a message that went out in a one-to-one chat is
 * reported to the server's chat copy (Message/chatCopy) through the chat's view model. Failed sends
 * (code other than 200) and team chats report nothing.
 */
public final class ChatCopyTask implements Runnable {
    public final Context context;
    public final IMMessage message;
    public final int code;

    public ChatCopyTask(Context context, IMMessage message, int code) {
        this.context = context;
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        // Any other context, such as an application context, is skipped too, because the view
        // model is reached only through P2PMessageActivity.
        if (code == ResponseCode.RES_SUCCESS && context instanceof P2PMessageActivity) {
            ((P2PMessageActivity) context).getViewModel().sendMessage(message, null);
        }
    }
}
