/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.business.session.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.ait.AitManager;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.welvefen.ddstudy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A chat: the message list above, the input panel below. Its arguments name the chat ("account",
 * "type"), its customization and the message to open at ("anchor"). Subclasses build the panels
 * (initMessageListPanel, initInputPanel, initAitManager) and may take over sending.
 */
public abstract class MessageFragment extends TFragment implements ModuleProxy {
    protected View rootView;
    protected String sessionId;
    protected SessionTypeEnum sessionType;
    protected SessionCustomization customization;
    protected InputPanel inputPanel;
    protected MessageListPanelEx messageListPanel;
    protected AitManager aitManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.nim_message_fragment, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        parseIntent();
    }

    private void parseIntent() {
        Bundle arguments = getArguments();
        sessionId = arguments.getString("account");
        sessionType = (SessionTypeEnum) arguments.getSerializable("type");
        IMMessage anchor = (IMMessage) arguments.getSerializable("anchor");
        customization = (SessionCustomization) arguments.getSerializable("customization");
        Container container = new Container(getActivity(), sessionId, sessionType, this);
        initMessageListPanel(container, anchor);
        initInputPanel(container);
        initAitManager();
    }

    public void initMessageListPanel(Container container, IMMessage anchor) {
        if (messageListPanel == null) {
            messageListPanel = new MessageListPanelEx(container, rootView, anchor, false, false);
        } else {
            messageListPanel.reload(container, anchor);
        }
    }

    public void initInputPanel(Container container) {
        if (inputPanel == null) {
            inputPanel = new InputPanel(container, rootView, getActionList());
            inputPanel.setCustomization(customization);
        } else {
            inputPanel.reload(container, customization);
        }
    }

    public void initAitManager() {
        if (NimUIKitImpl.getOptions().aitEnable && inputPanel != null) {
            aitManager = new AitManager(getContext(), sessionType == SessionTypeEnum.Team ? sessionId : null, false);
            inputPanel.addAitTextWatcher(aitManager);
            aitManager.setTextChangeListener(inputPanel);
        }
    }

    /** The input panel's actions: the chat's customization adds to none. */
    public List<BaseAction> getActionList() {
        List<BaseAction> actions = new ArrayList<>();
        if (customization != null && customization.actions != null) {
            actions.addAll(customization.actions);
        }
        return actions;
    }

    @Override
    public void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messageListPanel != null) {
            messageListPanel.onDestroy();
        }
    }

    public boolean onBackPressed() {
        return inputPanel != null && inputPanel.collapse();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (aitManager != null) {
            aitManager.onActivityResult(requestCode, resultCode, data);
        }
        if (inputPanel != null) {
            inputPanel.onActivityResult(requestCode, resultCode, data);
        }
        if (messageListPanel != null) {
            messageListPanel.onActivityResult(requestCode, resultCode, data);
        }
    }

    public boolean isAllowSendMessage(IMMessage message) {
        return true;
    }

    /** Sends a message the input panel or an action made, and shows it in the list. */
    @Override
    public boolean sendMessage(IMMessage message) {
        if (!isAllowSendMessage(message)) {
            return false;
        }
        appendTeamMemberPush(message);
        final IMMessage msg = changeToRobotMsg(message);
        appendPushConfig(msg);
        NIMClient.getService(MsgService.class).sendMessage(msg, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
                // This stub's sendFailWithBlackList is empty, so a refused send shows nothing; the
                // UI kit adds a local tip message when the code is 7101.
                sendFailWithBlackList(code, msg);
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        messageListPanel.onMsgSend(msg);
        if (aitManager != null) {
            aitManager.reset();
        }
        return true;
    }

    /** A send the peer refused (7101: the peer blacklisted the user). */
    public void sendFailWithBlackList(int code, IMMessage msg) {
    }

    /** In a team, the members mentioned with "@" get the message pushed even when they muted the team. */
    public void appendTeamMemberPush(IMMessage message) {
        if (aitManager == null || sessionType != SessionTypeEnum.Team) {
            return;
        }
        List<String> accounts = aitManager.getAitTeamMember();
        if (accounts == null || accounts.isEmpty()) {
            return;
        }
        MemberPushOption option = new MemberPushOption();
        option.setForcePushList(new ArrayList<>(accounts));
        option.setForcePushContent(message.getContent());
        message.setMemberPushOption(option);
    }

    /** The app has no robots: the message is sent as it is. */
    public IMMessage changeToRobotMsg(IMMessage message) {
        return message;
    }

    /** The push text and payload come from the app's provider. */
    public void appendPushConfig(IMMessage message) {
        CustomPushContentProvider provider = NimUIKitImpl.getCustomPushContentProvider();
        if (provider == null) {
            return;
        }
        String content = provider.getPushContent(message);
        Map<String, Object> payload = provider.getPushPayload(message);
        if (content != null) {
            message.setPushContent(content);
        }
        if (payload != null) {
            message.setPushPayload(payload);
        }
    }

    public void refreshMessage(IMMessage message) {
        messageListPanel.refreshMessageItem(message);
    }

    public void refreshMessageList() {
        messageListPanel.refreshMessageList();
    }
}
