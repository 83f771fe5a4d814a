/*
 * Shows the "new message" banner for an incoming message, with preview text and, where fitting,
 * the sender's avatar. The preview comes from MessageSummaryHelper, and if it is empty the banner
 * is not shown at all. The banner views are set up lazily on first use. The avatar is hidden when
 * the sender account is empty or the attachment is one of seven system-style types. Otherwise the
 * avatar is loaded for that account. Finally the text is shown with emoji rendering, and any
 * pending hide is cancelled so the banner stays up.
 */
package com.welvefen.nim.business.session.module.list;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.MessageSummaryHelper;

import com.welvefen.nim.session.extension.AskMoreTipsAttachment;
import com.welvefen.nim.session.extension.AttachmentGeneratePhoneNumber;
import com.welvefen.nim.session.extension.PhoneNumberAttachment;
import com.welvefen.nim.session.extension.RetryAttachment;
import com.welvefen.nim.session.extension.SMSAttachment;
import com.welvefen.nim.session.extension.Tips2Attachment;
import com.welvefen.nim.session.extension.VoiceCallAttachment;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.module.list.IncomingMsgPrompt;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MyIncomingMsgPrompt extends IncomingMsgPrompt {

    public MyIncomingMsgPrompt(Context context, View view, RecyclerView recyclerView, BaseFetchLoadAdapter adapter, Handler uiHandler) {
        super(context, view, recyclerView, adapter, uiHandler);
    }

    @Override
    public void show(IMMessage incomingMessage) {
        String prompt = MessageSummaryHelper.getMessagePreview(incomingMessage);

        // Returning here also skips init(), so the banner views stay unbuilt until a message with
        // a non-empty preview arrives.
        if (TextUtils.isEmpty(prompt)) {
            return;
        }

        // The layout field is null until init() first runs, so the views are built only once.
        if (newMessageTipLayout == null) {
            init();
        }

        MsgAttachment attachment = incomingMessage.getAttachment();
        // A message with no sender account never shows an avatar, whatever its attachment type.
        if (!TextUtils.isEmpty(incomingMessage.getFromAccount())) {
            // 系统类提示消息不显示发送者头像
            if(attachment instanceof AttachmentGeneratePhoneNumber ||
                    attachment instanceof PhoneNumberAttachment ||
                    attachment instanceof VoiceCallAttachment ||
                    attachment instanceof SMSAttachment ||
                    attachment instanceof RetryAttachment ||
                    attachment instanceof Tips2Attachment ||
                    attachment instanceof AskMoreTipsAttachment) {
                newMessageTipHeadImageView.setVisibility(View.GONE);
            }
            else{
                newMessageTipHeadImageView.setVisibility(View.VISIBLE);
                newMessageTipHeadImageView.loadBuddyAvatar(incomingMessage.getFromAccount());
            }
        } else {
            newMessageTipHeadImageView.setVisibility(View.GONE);
        }

        // MoonUtil turns emoji tokens in the preview into images inside the text view.
        MoonUtil.identifyFaceExpression(context, newMessageTipTextView, prompt, 0);

        newMessageTipLayout.setVisibility(View.VISIBLE);
        // Removing the hide runnable stops a hide queued for an earlier message from closing the
        // banner that was just shown.
        uiHandler.removeCallbacks(hideNewMessageTipLayoutRunnable);
    }

}
