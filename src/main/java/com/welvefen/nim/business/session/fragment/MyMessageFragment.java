/*
 * Extends the UIKit message fragment with custom input and list panels, a custom action list, an
 * @-mention manager, a send gate and send-result handling. sendMessage(IMMessage) first asks
 * isAllowSendMessage, which subclasses may override. It then drops voice clips under 2000 ms,
 * converts the message and sends it through sendMessage(message, resend), notifying the registered
 * MessageFragmentListener. The send callback renames the cached copy of a sent file, marks
 * failures and handles codes 7101 and 802. In every callback branch it also runs ChatCopyTask with
 * the result code: -1 for an exception, the SDK code for a failure and 200 for success.
 */
package com.welvefen.nim.business.session.fragment;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import app.file.ChatCopyTask;
import app.util.AccountInfo;
import app.util.ToastUtils;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.NIMCache;
import com.welvefen.nim.business.ait.MyAitManager;
import com.welvefen.nim.business.session.actions.NewImageAction;
import com.welvefen.nim.business.session.module.input.MyInputPanel;
import com.welvefen.nim.business.session.module.list.MyMessageListPanelEx;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.VideoAction;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 单聊、群聊消息界面。
 * 包含 {@link MyMessageListPanelEx}
 * 和 {@link MyInputPanel}两大核心组件。
 * <p/>
 */
public class MyMessageFragment extends MessageFragment {

    /**
     * Returned by isAllowSendMessage; it starts true and is changed only through
     * setAllowedToSendMessage.
     */
    private boolean isAllowedToSendMessage = true;

    /**
     * Implemented by the host to hear about messages received and sent in this fragment.
     */
    public interface MessageFragmentListener {
        /**
         * 收到消息后的回调
         */
        void onIncomingMessage(List<IMMessage> messages);

        /**
         * 发送消息后的回调
         */
        void sendMessage(IMMessage message);
    }

    /**
     * Moves the cached file named md5.extension in AccountInfo.fileCacheDir to the attachment's
     * display name and points the attachment at the new path.
     */
    private void renameSentFile(IMMessage message) {
        MsgAttachment msgAttachment = message.getAttachment();
        if (msgAttachment instanceof FileAttachment) {
            FileAttachment fileAttachment = (FileAttachment) msgAttachment;
            File oldFile = new File(AccountInfo.fileCacheDir + File.separator + fileAttachment.getMd5() + "." + fileAttachment.getExtension());
            // If there is no cached copy, the message is left untouched.
            if (!oldFile.exists()){
                return;
            }

            File newFile = new File(AccountInfo.fileCacheDir + File.separator + fileAttachment.getDisplayName());
            // 目标文件已存在时在文件名后加序号
            int i = 1;
            // Example: if a.pdf exists, the loop tries a(1).pdf, a(2).pdf and so on, for at most
            // 99 numbered names.
            while (i < 100 && newFile.exists() && newFile.isFile()){
                String prefix = new StringBuilder(".").append(fileAttachment.getExtension()).toString();
                String s = fileAttachment.getDisplayName().replace(prefix, "(" + i + ")" + prefix);
                newFile = new File(AccountInfo.fileCacheDir + File.separator + s);
                i++;
            }
            // The status set here is success, but the failure callbacks call this method before
            // setting fail, so fail is the status that lasts in those branches.
            if (oldFile.renameTo(newFile)){
                fileAttachment.setPath(newFile.getAbsolutePath());
                message.setStatus(MsgStatusEnum.success);
                NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
            }
        }
    }

    /**
     * Inserts an @-mention from a picker result at the cursor of the input box.
     */
    public void atSomeone(Intent data) {
        if (inputPanel == null || this.aitManager == null) {
            return;
        }
        // For a result of type 2, the member is skipped when that account is already in the
        // mention list.
        if (data.getIntExtra("type", -1) == 2) {
            TeamMember member = (TeamMember) data.getSerializableExtra("data");
            if (member == null) {
                return;
            }

            for (String account : aitManager.getAitTeamMember()) {
                if (account != null && account.equals(member.getAccount())) {
                    return;
                }
            }
        }

        final EditText editText = inputPanel.getMessageEditText();
        // Inserts " @" at the cursor, lets the manager handle the result with request code 16 and
        // result -1 (RESULT_OK), then deletes the one character at curStart, which is the space
        // inserted here.
        int curStart = editText.getSelectionEnd();
        editText.getText().insert(curStart, " @");
        this.aitManager.onActivityResult(16, -1, data);
        editText.getText().delete(curStart, curStart + 1);
    }

    @Override
    public List<BaseAction> getActionList() {
        // The image and video actions always come first, followed by any actions from the
        // customization.
        List<BaseAction> actions = new ArrayList<>();

        actions.add(new NewImageAction());
        actions.add(new VideoAction());
        // 以上Action是默认添加的

        if (customization != null && customization.actions != null) {
            actions.addAll(customization.actions);
        }

        return actions;
    }

    @Override
    public void initAitManager() {
        UIKitOptions options = NimUIKitImpl.getOptions();
        if (options.aitEnable) {
            // The session id is passed only for team sessions when team-member mentions are
            // enabled; otherwise it is null.
            aitManager = new MyAitManager(getContext(), options.aitTeamMember && sessionType == SessionTypeEnum.Team ? sessionId : null, options.aitIMRobot);
            // Wired both ways: the manager watches the input text, and the input panel is told
            // when the manager changes it.
            inputPanel.addAitTextWatcher(aitManager);
            aitManager.setTextChangeListener(inputPanel);
        }
    }

    @Override
    public void initInputPanel(Container container) {
        // The first call creates the panel, and later calls reuse it with the new container.
        if (inputPanel == null) {
            inputPanel = new MyInputPanel(container, rootView, getActionList());
            inputPanel.setCustomization(customization);
        } else {
            inputPanel.reload(container, customization);
        }
    }

    @Override
    public void initMessageListPanel(Container container, IMMessage anchor) {
        if (messageListPanel == null) {
            MyMessageListPanelEx sessionListPanel = new MyMessageListPanelEx(container, rootView, anchor, false, false);
            sessionListPanel.setMessageListPanelExListener(new MyMessageListPanelEx.MessageListPanelExListener() {
                @Override
                public void onIncomingMessage(List<IMMessage> messages) {
                    if (messageFragmentListener != null){
                        messageFragmentListener.onIncomingMessage(messages);
                    }
                }

                @Override
                public void sendMessage(IMMessage message) {
                    // Sends from the list panel go straight to the SDK with resend false, skipping
                    // the permission and audio-length checks in sendMessage(IMMessage).
                    MyMessageFragment.this.sendMessage(message, false);

                    if (messageFragmentListener != null){
                        messageFragmentListener.sendMessage(message);
                    }
                }
            });

            messageListPanel = sessionListPanel;
        } else {
            messageListPanel.reload(container, anchor);
        }
    }

    @Override
    public boolean isAllowSendMessage(final IMMessage message) {
        // The message is not inspected here; only the flag decides.
        return isAllowedToSendMessage;
    }

    public boolean isAllowedToSendMessage() {
        return isAllowedToSendMessage;
    }

    public void setAllowedToSendMessage(boolean allowedToSendMessage) {
        isAllowedToSendMessage = allowedToSendMessage;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the chatting state whenever the fragment stops.
        ToastUtils.setChattingState(false);
    }

    public void refreshLatestMessages(List<IMMessage> messages){
        if (messageListPanel instanceof MyMessageListPanelEx){
            ((MyMessageListPanelEx)messageListPanel).refreshLatestMessages(messages);
        }
    }

    public void refreshMyCustomExpressions(){
        if (inputPanel instanceof MyInputPanel){
            ((MyInputPanel)inputPanel).refreshMyCustomExpressions();
        }
    }

    /**
     * 滚动到某条消息
     */
    public void scrollToMessage(String uuid){
        ((MyMessageListPanelEx)this.messageListPanel).scrollToMessage(uuid);
    }

    @Override
    public void sendFailWithBlackList(int code, IMMessage message) {
        // Code 7101: removes the failed message from history and saves it back as successful with
        // unread counting off, then stores a local tip built from the black_list_send_tip string.
        if (code == 7101) {
            NIMClient.getService(MsgService.class).deleteChattingHistory(message);
            message.setStatus(MsgStatusEnum.success);
            CustomMessageConfig config = new CustomMessageConfig();
            config.enableUnreadCount = false;
            message.setConfig(config);
            NIMClient.getService(MsgService.class).saveMessageToLocal(message, false);

            // 来一条被对方拉黑的消息提示
            IMMessage tip = MessageBuilder.createTipMessage(message.getSessionId(), message.getSessionType());
            tip.setContent(NIMCache.getContext().getString(R.string.black_list_send_tip));
            tip.setStatus(MsgStatusEnum.success);
            tip.setConfig(config);
            // The tip shares the message's config, so it does not count as unread either, and it
            // is saved with the second argument true, unlike the message.
            NIMClient.getService(MsgService.class).saveMessageToLocal(tip, true);
        } else if (code == 802) {
            NIMClient.getService(MsgService.class).deleteChattingHistory(message);
            message.setStatus(MsgStatusEnum.success);
            CustomMessageConfig config = new CustomMessageConfig();
            config.enableUnreadCount = false;
            message.setConfig(config);
            NIMClient.getService(MsgService.class).saveMessageToLocal(message, false);
        }
    }

    @Override
    public boolean sendMessage(IMMessage message) {
        IMMessage robotMsg = null;
        // When sending is not allowed, nothing goes to the server; a local tip reading that the
        // message cannot be sent is saved instead.
        if (!isAllowSendMessage(message)) {
            robotMsg = MessageBuilder.createTipMessage(message.getSessionId(), message.getSessionType());
            robotMsg.setContent("该消息无法发送");
            robotMsg.setStatus(MsgStatusEnum.success);
            CustomMessageConfig config = new CustomMessageConfig();
            config.enableUnreadCount = false;
            robotMsg.setConfig(config);
            NIMClient.getService(MsgService.class).saveMessageToLocal(robotMsg, false);
        } else {
            MsgAttachment msgAttachment = message.getAttachment();
            if (msgAttachment instanceof AudioAttachment){
                AudioAttachment audioAttachment = (AudioAttachment)msgAttachment;
                // Clips under 2000 ms only get a toast; returning true here also skips onMsgSend
                // and the mention reset below.
                if (audioAttachment.getDuration() < 2000){
                    ToastUtils.showToastText(getContext(),"录音时间过短",2000);
                    return true;
                }
            }
            // The converted message gets the push configuration and is the one sent and passed to
            // the listener.
            appendTeamMemberPush(message);
            robotMsg = changeToRobotMsg(message);
            appendPushConfig(robotMsg);
            sendMessage(robotMsg, false);

            if (messageFragmentListener != null){
                messageFragmentListener.sendMessage(robotMsg);
            }
        }
        // Both branches reach here, so the list is given either the local tip or the message
        // actually sent.
        messageListPanel.onMsgSend(robotMsg);
        if (aitManager != null) {
            aitManager.reset();
        }

        // Always true, including for blocked and too-short messages.
        return true;
    }

    /**
     * Marks the message failed, saves it locally and redraws it in the list.
     */
    public void sendingFailed(IMMessage imMessage){
        imMessage.setStatus(MsgStatusEnum.fail);

        NIMClient.getService(MsgService.class).saveMessageToLocal(imMessage, false);
        refreshMessage(imMessage);
    }

    private MessageFragmentListener messageFragmentListener;
    public void setMessageFragmentListener(MessageFragmentListener messageFragmentListener) {
        this.messageFragmentListener = messageFragmentListener;
    }

    public void updateFileAttachment(String fileName, String md5){
        if (messageListPanel instanceof MyMessageListPanelEx){
            ((MyMessageListPanelEx)messageListPanel).updateFileAttachment(fileName,md5);
        }
    }

    /**
     * 发送消息，并在发送结果回调中整理已发送的文件。
     *
     * @param message 待发送消息
     * @param resend  是否是重发消息
     */
    public void sendMessage(final IMMessage message, boolean resend) {
        // Each callback branch first renames the cached file, then hands the message to
        // ChatCopyTask with a result code.
        NIMClient.getService(MsgService.class).sendMessage(message, resend).setCallback(new RequestCallback<Void>() {
            @Override
            public void onException(Throwable exception) {
                renameSentFile(message);
                message.setStatus(MsgStatusEnum.fail);
                NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                Context context = getContext();
                if (context != null) {
                    // -1 marks an exception, since no SDK code is available.
                    new ChatCopyTask(context, message, -1).run();
                }
            }

            @Override
            public void onFailed(int code) {
                renameSentFile(message);
                message.setStatus(MsgStatusEnum.fail);
                NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                // Runs after the fail status is stored, so for codes 7101 and 802 the message ends
                // up saved as successful.
                sendFailWithBlackList(code, message);

                Context context = getContext();
                if (context != null) {
                    new ChatCopyTask(context, message, code).run();
                }
            }

            @Override
            public void onSuccess(Void param) {
                renameSentFile(message);

                Context context = getContext();
                if (context != null) {
                    // 200 marks a successful send.
                    new ChatCopyTask(context, message, 200).run();
                }
            }
        });
    }
}
