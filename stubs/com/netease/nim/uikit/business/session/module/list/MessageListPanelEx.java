/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.business.session.module.list;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.session.helper.MessageHelper;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.welvefen.ddstudy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's message list. It loads the chat's history from the SDK (older pages when scrolled to
 * the top), shows messages as they arrive or change status, adds the ones sent, and offers the
 * long-press menu (copy, delete, forward, revoke) through MsgItemEventListener.
 * Subclasses may filter rows (shouldIgnore), order them (sortMessages), replace the adapter, the
 * new-message prompt and the loader.
 */
public class MessageListPanelEx {
    public static final int LOAD_MESSAGE_COUNT = 20;

    public Container container;
    public final View rootView;
    public final RecyclerView messageListView;
    public final List<IMMessage> items = new ArrayList<>();
    public MsgAdapter adapter;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public IncomingMsgPrompt incomingMsgPrompt;
    /** The message a forward was started for; read back when the contact is chosen. */
    public IMMessage forwardMessage;
    private final boolean recordOnly;
    private MessageLoader loader;

    private final Observer<List<IMMessage>> incomingMessageObserver = this::onIncomingMessage;
    private final Observer<IMMessage> messageStatusObserver = message -> {
        if (isMyMessage(message)) {
            onMessageStatusChange(message);
        }
    };
    private final MessageListPanelHelper.LocalMessageObserver clearObserver = this::onClearMessages;

    public MessageListPanelEx(Container container, View rootView, IMMessage anchor, boolean remote, boolean recordOnly) {
        this.container = container;
        this.rootView = rootView;
        this.recordOnly = recordOnly;
        messageListView = rootView.findViewById(R.id.messageListView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(container.activity);
        layoutManager.setStackFromEnd(true);
        messageListView.setLayoutManager(layoutManager);
        adapter = getMsgAdapter();
        adapter.setEventListener(new MsgItemEventListener());
        messageListView.setAdapter(adapter);
        incomingMsgPrompt = getIncomingMsgPrompt();
        registerObservers(true);
        initFetchLoadListener(anchor, remote);
    }

    private void initFetchLoadListener(IMMessage anchor, boolean remote) {
        loader = createMessageLoader(anchor, remote);
        adapter.setOnFetchMoreListener(loader);
        loader.fetchFirstMessages();
    }

    public MessageLoader createMessageLoader(IMMessage anchor, boolean remote) {
        return new MessageLoader(anchor, remote);
    }

    public MsgAdapter getMsgAdapter() {
        return new MsgAdapter(messageListView, items, container);
    }

    public IncomingMsgPrompt getIncomingMsgPrompt() {
        return new IncomingMsgPrompt(container.activity, rootView, messageListView, adapter, uiHandler);
    }

    public void reload(Container container, IMMessage anchor) {
        this.container = container;
        items.clear();
        adapter.notifyDataSetChanged();
        initFetchLoadListener(anchor, false);
    }

    public void onDestroy() {
        registerObservers(false);
    }

    private void registerObservers(boolean register) {
        if (recordOnly) {
            return;
        }
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(incomingMessageObserver, register);
        service.observeMsgStatus(messageStatusObserver, register);
        MessageListPanelHelper.getInstance().registerObserver(clearObserver, register);
    }

    /** Rows not to show. */
    public boolean shouldIgnore(IMMessage message) {
        return false;
    }

    /** Orders the rows; the SDK gives them oldest first. */
    public void sortMessages(List<IMMessage> list) {
    }

    public boolean isMyMessage(IMMessage message) {
        return message.getSessionType() == container.sessionType && message.getSessionId() != null
                && message.getSessionId().equals(container.account);
    }

    public int getItemIndex(String uuid) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getUuid().equals(uuid)) {
                return i;
            }
        }
        return -1;
    }

    public boolean isLastMessageVisible() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) messageListView.getLayoutManager();
        int last = layoutManager.findLastCompletelyVisibleItemPosition();
        return last < 0 || last >= adapter.getBottomDataPosition();
    }

    private void scrollToBottom() {
        uiHandler.post(() -> messageListView.scrollToPosition(adapter.getBottomDataPosition()));
    }

    public void onIncomingMessage(List<IMMessage> messages) {
        boolean atBottom = isLastMessageVisible();
        List<IMMessage> added = new ArrayList<>();
        for (IMMessage message : messages) {
            if (isMyMessage(message) && !shouldIgnore(message) && getItemIndex(message.getUuid()) < 0) {
                items.add(message);
                added.add(message);
            }
        }
        if (added.isEmpty()) {
            return;
        }
        sortMessages(items);
        adapter.updateShowTimeItem(added, false, true);
        IMMessage last = added.get(added.size() - 1);
        if (atBottom) {
            scrollToBottom();
        } else if (incomingMsgPrompt != null && last.getDirect() == MsgDirectionEnum.In) {
            incomingMsgPrompt.show(last);
        }
    }

    public void onMessageStatusChange(IMMessage message) {
        int index = getItemIndex(message.getUuid());
        if (index >= 0) {
            items.set(index, message);
            refreshViewHolderByIndex(index);
        }
    }

    /** Shows a message the user sent. */
    public void onMsgSend(IMMessage message) {
        if (!isMyMessage(message) || shouldIgnore(message)) {
            return;
        }
        items.add(message);
        List<IMMessage> added = new ArrayList<>(1);
        added.add(message);
        adapter.updateShowTimeItem(added, false, true);
        scrollToBottom();
    }

    public void refreshMessageItem(IMMessage message) {
        onMessageStatusChange(message);
    }

    public void refreshMessageList() {
        adapter.notifyDataSetChanged();
    }

    public void refreshViewHolderByIndex(int index) {
        uiHandler.post(() -> adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount()));
    }

    /** Removes the message from the list and from the chat's history. */
    public void deleteItem(IMMessage message, boolean isRelocateTime) {
        NIMClient.getService(MsgService.class).deleteChattingHistory(message);
        int index = getItemIndex(message.getUuid());
        if (index >= 0) {
            items.remove(index);
            if (isRelocateTime) {
                adapter.updateShowTimeItem(items, true, false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void onClearMessages(String account) {
        if (account.equals(container.account)) {
            items.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * This stub's body is empty. The kit's list panel handles the result of the contact pick here
     * and forwards forwardMessage to the chosen chat.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Loads the chat's history page by page. */
    public class MessageLoader implements BaseFetchLoadAdapter.RequestFetchMoreListener {
        public int loadMsgCount = LOAD_MESSAGE_COUNT;
        public QueryDirectionEnum direction = QueryDirectionEnum.QUERY_OLD;
        public IMMessage anchor;
        public boolean remote;
        public boolean mIsInitFetchingLocal;
        private boolean firstLoad = true;

        public MessageLoader(IMMessage anchor, boolean remote) {
            this.anchor = anchor;
            this.remote = remote;
        }

        public void fetchFirstMessages() {
            if (remote) {
                loadFromRemote();
            } else if (anchor != null) {
                loadAnchorContext();
            } else {
                loadFromLocal(QueryDirectionEnum.QUERY_OLD);
                mIsInitFetchingLocal = true;
            }
        }

        /** The history is held on this device, so the remote history is the local one. */
        public void loadFromRemote() {
            // Unlike this stub, the kit's loader pulls the page from the server's message history
            // instead of reading the device's copy.
            loadFromLocal(QueryDirectionEnum.QUERY_OLD);
        }

        /** The page before the anchor, the anchor, and the page after it. */
        public void loadAnchorContext() {
            final IMMessage center = anchor;
            direction = QueryDirectionEnum.QUERY_OLD;
            NIMClient.getService(MsgService.class).queryMessageListEx(center, QueryDirectionEnum.QUERY_OLD, loadMsgCount, true)
                    .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                        @Override
                        public void onResult(int code, final List<IMMessage> older, Throwable exception) {
                            if (code != ResponseCode.RES_SUCCESS || exception != null || older == null) {
                                adapter.fetchMoreFailed();
                                return;
                            }
                            NIMClient.getService(MsgService.class).queryMessageListEx(center, QueryDirectionEnum.QUERY_NEW, loadMsgCount, true)
                                    .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                                        @Override
                                        public void onResult(int code, List<IMMessage> newer, Throwable exception) {
                                            List<IMMessage> all = new ArrayList<>(older);
                                            all.add(center);
                                            if (newer != null) {
                                                all.addAll(newer);
                                            }
                                            onMessageLoaded(all);
                                        }
                                    });
                        }
                    });
        }

        public void loadFromLocal(QueryDirectionEnum direction) {
            this.direction = direction;
            NIMClient.getService(MsgService.class).queryMessageListEx(anchor(), direction, loadMsgCount, true)
                    .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                        @Override
                        public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                            mIsInitFetchingLocal = false;
                            if (code != ResponseCode.RES_SUCCESS || exception != null) {
                                adapter.fetchMoreFailed();
                                return;
                            }
                            onMessageLoaded(messages);
                        }
                    });
        }

        /** Where the next page starts: the oldest row shown (older pages), the newest (newer), or now. */
        public IMMessage anchor() {
            if (items.isEmpty()) {
                return anchor != null ? anchor
                        : MessageBuilder.createEmptyMessage(container.account, container.sessionType, System.currentTimeMillis());
            }
            return direction == QueryDirectionEnum.QUERY_NEW ? items.get(items.size() - 1) : items.get(0);
        }

        @Override
        public void onFetchMoreRequested() {
            loadFromLocal(QueryDirectionEnum.QUERY_OLD);
        }

        /** Puts a loaded page into the list: older pages above, newer below. */
        public void onMessageLoaded(List<IMMessage> messages) {
            if (messages == null) {
                return;
            }
            List<IMMessage> shown = new ArrayList<>();
            for (IMMessage message : messages) {
                if (!shouldIgnore(message) && getItemIndex(message.getUuid()) < 0) {
                    shown.add(message);
                }
            }
            if (direction == QueryDirectionEnum.QUERY_NEW) {
                items.addAll(shown);
            } else {
                items.addAll(0, shown);
            }
            adapter.fetchMoreComplete(messages.size() >= loadMsgCount);
            sortMessages(items);
            adapter.updateShowTimeItem(items, true, true);
            if (firstLoad) {
                firstLoad = false;
                scrollToBottom();
            }
        }
    }

    /** The long-press menu of a row and the resend of a failed message. */
    public class MsgItemEventListener implements MsgAdapter.ViewHolderEventListener {
        @Override
        public boolean onViewHolderLongClick(View clickView, View viewHolderView, IMMessage item) {
            CustomAlertDialog dialog = new CustomAlertDialog(container.activity);
            prepareDialogItems(item, dialog);
            dialog.show();
            return true;
        }

        @Override
        public void onFailedBtnClick(IMMessage message) {
            if (message.getDirect() == MsgDirectionEnum.Out) {
                resendMessage(message);
            }
        }

        public void prepareDialogItems(IMMessage item, CustomAlertDialog alertDialog) {
            if (item.getMsgType() == MsgTypeEnum.text) {
                longClickItemCopy(item, alertDialog);
            }
            longClickItemDelete(item, alertDialog);
            if (item.getStatus() == MsgStatusEnum.success) {
                longClickItemForwardToPerson(item, alertDialog);
            }
            if (enableRevokeButton(item)) {
                longClickRevokeMsg(item, alertDialog);
            }
        }

        private void longClickItemCopy(final IMMessage item, CustomAlertDialog alertDialog) {
            alertDialog.addItem("复制", () -> {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                        container.activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(android.content.ClipData.newPlainText(null, item.getContent()));
            });
        }

        public void longClickItemDelete(final IMMessage item, CustomAlertDialog alertDialog) {
            alertDialog.addItem("删除", () -> deleteItem(item, true));
        }

        /** The kit has no contact picker of its own; the app's listener adds this item. */
        public void longClickItemForwardToPerson(IMMessage item, CustomAlertDialog alertDialog) {
        }

        public void longClickRevokeMsg(final IMMessage item, CustomAlertDialog alertDialog) {
            alertDialog.addItem("撤回", () -> NIMClient.getService(MsgService.class).revokeMessageEx(item, null, null)
                    .setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                            deleteItem(item, false);
                            MessageHelper.getInstance().onRevokeMessage(item, NimUIKitImpl.getAccount());
                        }

                        // A failed revoke does nothing in this stub, while the kit tells the user
                        // with a toast.
                        @Override
                        public void onFailed(int code) {
                        }

                        @Override
                        public void onException(Throwable exception) {
                        }
                    }));
        }

        /** The user's own messages that went out. */
        public boolean enableRevokeButton(IMMessage item) {
            return item.getStatus() == MsgStatusEnum.success && item.getDirect() == MsgDirectionEnum.Out
                    && item.getMsgType() != MsgTypeEnum.tip && item.getMsgType() != MsgTypeEnum.notification;
        }

        public void resendMessage(IMMessage message) {
            message.setStatus(MsgStatusEnum.sending);
            int index = getItemIndex(message.getUuid());
            if (index >= 0) {
                items.set(index, message);
                refreshViewHolderByIndex(index);
            }
            NIMClient.getService(MsgService.class).sendMessage(message, true);
        }
    }
}
