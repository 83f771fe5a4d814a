/*
 * Customizes the SDK message list panel for chat screens. The constructor installs a long-press
 * event listener and a layout watcher that posts stack-from-end tasks when the list height
 * changes. A custom loader picks the first source and, when unread messages exceed one page, loads
 * all of them with a tip row placed first. Incoming messages, resends and status changes pass
 * through overridden hooks, and an optional outside listener receives incoming messages that pass
 * isMyMessage and takes over resends. shouldIgnore hides custom messages according to their user
 * list and visibility flags.
 */
package com.welvefen.nim.business.session.module.list;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.session.ui.action.DisableStackFromEndTask;
import app.session.ui.action.EnableStackFromEndTask;
import app.session.ui.action.CollectExpressionClickListener;
import app.session.ui.action.AddExpressionClickListener;
import app.session.ui.action.ForwardMessageClickListener;
import app.session.ui.action.MessageTimeComparator;
import app.session.ui.action.RevokeMessageClickListener;
import app.session.ui.action.ShareMessageClickListener;
import app.session.ui.action.ViewAttachedUpdateTask;
import app.util.AccountInfo;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.business.session.activity.BaseMessageActivity;
import com.welvefen.nim.business.session.activity.TeamMessageActivity;
import com.welvefen.nim.session.extension.CustomExpressionAttachment;
import com.welvefen.nim.session.extension.NewCustomAttachment;
import com.welvefen.nim.session.extension.NewMessagesTipAttachment;
import com.netease.nim.uikit.business.recent.TeamMemberAitHelper;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.list.IncomingMsgPrompt;
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import app.ui.base.MessageActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 消息收发模块
 */
public class MyMessageListPanelEx extends MessageListPanelEx {

    public static final int ZERO = 0;

    /**
     * Shared by every panel instance; sortMessages orders lists with it.
     */
    private static Comparator<IMMessage> comp = MessageTimeComparator.INSTANCE;
    /**
     * Optional; when set it receives filtered incoming messages and takes over resending.
     */
    private MessageListPanelExListener messageListPanelExListener;

    public MyMessageListPanelEx(Container container, View rootView, boolean remote, boolean recordMsg) {
        this(container, rootView, null, remote, recordMsg);
    }

    public MyMessageListPanelEx(Container container, final View rootView, IMMessage anchor, boolean remote, boolean recordMsg) {
        super(container, rootView, anchor, remote, recordMsg);
        // Replaces the adapter's event listener so the long-press menu and resend use the
        // overrides in MsgItemEventListener.
        adapter.setEventListener(new MsgItemEventListener());
        // Runs on every layout pass; only a change in measured height acts, and the last height
        // seen is kept in the listener's own field.
        messageListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            // Starts at 0, so the first layout with any height counts as growth.
            public int formerHeight = 0;

            @Override
            public void onGlobalLayout() {
                int currentHeight = messageListView.getMeasuredHeight();
                if (currentHeight == this.formerHeight) {
                    return;
                }
                // Example: a height going from 900 to 1500 counts as growth, and if the top row is
                // fully visible DisableStackFromEndTask is posted; going back to 900 posts
                // EnableStackFromEndTask unless the last row is visible.
                if(currentHeight > this.formerHeight) {
                    // 消息列表被顶上去，如果位于底部，需停靠到底部
                    if(isFirstMessageVisible()) {
                        // post queues the task to run after the current layout pass instead of
                        // changing the layout inside it.
                        messageListView.post(new DisableStackFromEndTask(MyMessageListPanelEx.this));
                    }
                } else {
                    // 消息列表缩回来，如果位于底部，需恢复
                    if(!isLastMessageVisible()) {
                        messageListView.post(new EnableStackFromEndTask(MyMessageListPanelEx.this));
                    }
                }

                // Saved only after a real change, so equal heights return early on the next pass.
                this.formerHeight = currentHeight;
            }
        });
    }

    @Override
    public MessageLoader createMessageLoader(IMMessage anchor, boolean remote) {
        // The anchor and remote flag given here decide the first-fetch branch below.
        return new MyMessageLoader(anchor, remote);
    }

    public class MyMessageLoader extends MessageLoader {

        public MyMessageLoader(IMMessage anchor, boolean remote) {
            super(anchor, remote);
        }

        @Override
        public void fetchFirstMessages() {
            // Sources are tried in order: remote, then the anchor's context, then local storage.
            if (remote) {
                loadFromRemote();
            } else if (anchor != null) {
                loadAnchorContext();
            } else {
                RecentContact recentContact = NIMClient.getService(MsgService.class)
                        .queryRecentContact(container.account, container.sessionType);
                // No recent contact, or an unread count that fits in one page of loadMsgCount,
                // loads a normal page of older messages; a larger unread count loads all unread
                // messages at once.
                if (recentContact == null || recentContact.getUnreadCount() <= loadMsgCount) {
                    // 最开始从本地拉取消息
                    loadFromLocal(QueryDirectionEnum.QUERY_OLD);
                    mIsInitFetchingLocal = true;
                } else {
                    // Stops a second call from issuing another full unread query while one is
                    // pending; the flag is set after the query is issued and cleared in its
                    // callback.
                    if (mIsInitFetchingLocal) {
                        return;
                    }

                    // 从本地拉取全部未读消息
                    direction = QueryDirectionEnum.QUERY_OLD;
                    // Example: 45 unread with a page size of 20 queries exactly 45 messages in the
                    // older direction from anchor().
                    NIMClient.getService(MsgService.class).queryMessageListEx(anchor(), direction, recentContact.getUnreadCount(), true
                    ).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                        @Override
                        public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                            mIsInitFetchingLocal = false;
                            if (code != ResponseCode.RES_SUCCESS || exception != null) {
                                // direction was set to QUERY_OLD just before the query, so
                                // failures normally go to fetchMoreFailed; the QUERY_NEW branch
                                // applies only if direction changed before the reply arrived.
                                if (direction == QueryDirectionEnum.QUERY_OLD) {
                                    adapter.fetchMoreFailed();
                                } else if (direction == QueryDirectionEnum.QUERY_NEW) {
                                    adapter.loadMoreFail();
                                }
                                return;
                            }
                            if(messages != null) {
                                // 群聊 提示有人@你
                                if (container.activity instanceof TeamMessageActivity) {
                                    for (int i = 0; i < messages.size(); i++) {
                                        IMMessage message = messages.get(i);
                                        if (!TeamMemberAitHelper.isAitMessage(message)) continue;

                                        ((TeamMessageActivity)container.activity).showAtMessageTip(true, "有人@你", message.getUuid());

                                        break;
                                    }
                                }

                                // Builds a local tip row of custom type -11 marked as successfully
                                // sent and inserts it at index 0, so it heads the batch handed to
                                // onMessageLoaded.
                                JSONObject msg = new JSONObject();
                                msg.put("type", -11);
                                // It sorts at the time of the first unread message, so it stays above them.
                                msg.put("value", new JSONObject().fluentPut("time", messages.isEmpty() ? 0L : messages.get(0).getTime()));
                                IMMessage imMessage = MessageBuilder.createCustomMessage(container.account, container.sessionType, new NewMessagesTipAttachment(msg));
                                imMessage.setStatus(MsgStatusEnum.success);
                                messages.add(0, imMessage);

                                onMessageLoaded(messages);

                                // The tip text carries the unread count, e.g. 45 gives "45条新消息",
                                // plus the tip row's uuid.
                                if(container.activity instanceof BaseMessageActivity)
                                    ((BaseMessageActivity)container.activity).showNewMessagesTip(true, recentContact.getUnreadCount() + "条新消息", imMessage.getUuid());
                            }
                        }
                    });
                    // Marks the query as pending until its callback resets the flag.
                    mIsInitFetchingLocal = true;
                }
            }
        }
    }

    /**
     * Long-press menu and resend behavior for rows of this panel; the menu entries hand the
     * message to separate click listeners.
     */
    public class MsgItemEventListener extends MessageListPanelEx.MsgItemEventListener {

        // 供外部回调访问所属的消息面板
        public final MyMessageListPanelEx panel = MyMessageListPanelEx.this;

        @Override
        public void prepareDialogItems(final IMMessage message, CustomAlertDialog alertDialog) {
            // Base entries come first, then the share and expression entries are appended when
            // they apply.
            super.prepareDialogItems(message, alertDialog);
            longClickItemShareToTeam(message, alertDialog);
            longClickItemAddExpression(message, alertDialog);
        }

        @Override
        public void longClickRevokeMsg(final IMMessage item, CustomAlertDialog alertDialog) {
            alertDialog.addItem(container.activity.getString(R.string.withdrawn_msg), new RevokeMessageClickListener(this, item));
        }

        /**
         * 共享到群
         */
        private void longClickItemShareToTeam(final IMMessage item, CustomAlertDialog alertDialog) {
            MsgAttachment attachment = item.getAttachment();

            if (attachment == null) {
                return;
            }

            JSONObject attach = null;
            // Only a NewCustomAttachment supplies a JSON value here; any other attachment type
            // ends the method.
            if (attachment instanceof NewCustomAttachment) {
                attach = ((NewCustomAttachment) attachment).getValue();
            }

            if (attach == null) {
                return;
            }
            JSONArray menuList = attach.getJSONArray("menuList");
            if (menuList != null && !menuList.isEmpty()) {
                for (int i = 0; i < menuList.size(); i++){
                    JSONObject menu = menuList.getJSONObject(i);
                    // The first menuList item with type 2 decides: a team chat screen gets the
                    // share entry, any other screen returns without scanning further.
                    if (menu.getIntValue("type") == 2) {

                        final Activity activity = container.activity;
                        if (!(activity instanceof TeamMessageActivity)) {
                            return;
                        }

                        alertDialog.addItem("添加共享", new ShareMessageClickListener(activity, item));
                        break;
                    }
                }
            }
        }

        @Override
        public void longClickItemForwardToPerson(final IMMessage item, CustomAlertDialog alertDialog) {
            alertDialog.addItem(container.activity.getString(R.string.forward_to_person), new ForwardMessageClickListener(this, item));
        }

        /**
         * 添加表情
         */
        private void longClickItemAddExpression(IMMessage item, CustomAlertDialog alertDialog) {
            final Activity activity = container.activity;
            // Both expression entries need a BaseMessageActivity because their click listeners are
            // given one.
            if (!(activity instanceof BaseMessageActivity)) {
                return;
            }
            final BaseMessageActivity baseActivity = ((BaseMessageActivity) activity);
            MsgAttachment msgAtt = item.getAttachment();
            if (msgAtt == null) {
                return;
            }

            if (msgAtt instanceof ImageAttachment) {
                ImageAttachment att = (ImageAttachment) msgAtt;
                int bWidth = att.getWidth();
                int bHeight = att.getHeight();
                // Images with an unknown width or height, zero size or no URL get no entry.
                if (bWidth > 0 && bHeight > 0 && att.getSize() > 0 && !TextUtils.isEmpty(att.getUrl())) {
                    // 2 << 20 is 2,097,152 bytes, so images over 2 MiB are not offered.
                    if (att.getSize() > 2 << 20) {
                        return;
                    }
                    // The width-to-height ratio must lie within 0.25 to 4: 800×200 gives exactly 4
                    // and passes, 900×200 gives 4.5 and is rejected.
                    float ratio = (float) bWidth / (float) bHeight;
                    if (ratio > 4f) {
                        return;
                    }
                    if (ratio < 0.25f) {
                        return;
                    }
                    alertDialog.addItem("添加表情", new AddExpressionClickListener(baseActivity, att));
                }
            } else if (msgAtt instanceof CustomExpressionAttachment) {
                CustomExpressionAttachment att = (CustomExpressionAttachment) msgAtt;
                alertDialog.addItem("收藏表情", new CollectExpressionClickListener(baseActivity, att));
            }
        }

        @Override
        public void longClickItemDelete(IMMessage item, CustomAlertDialog alertDialog) {
            // Non-custom messages keep the base delete entry; custom ones get it only when some
            // menuList item has type 0, and get none when menuList is missing or empty.
            if (!(item.getAttachment() instanceof NewCustomAttachment)) {
                super.longClickItemDelete(item, alertDialog);
                return;
            }

            JSONArray menuList = ((NewCustomAttachment) item.getAttachment()).getValue().getJSONArray("menuList");

            if (menuList != null && !menuList.isEmpty()) {
                for (int i = 0; i < menuList.size(); i++){
                    JSONObject menu = menuList.getJSONObject(i);
                    // TypeUtils.castToInt converts the raw value so that it can be compared as an Integer.
                    if (Integer.valueOf(0).equals(TypeUtils.castToInt(menu.get("type")))) {
                        super.longClickItemDelete(item, alertDialog);
                        break;
                    }
                }
            }
        }


        @Override
        public boolean enableRevokeButton(final IMMessage item) {
            // Tip rows, such as the one the loader inserts, never offer revoke.
            if(item.getAttachment() instanceof NewMessagesTipAttachment)
                return false;
            return super.enableRevokeButton(item);
        }

        @Override
        public void resendMessage(IMMessage message) {
            // With an outside listener, the stored copy is marked sending, deleted from the list
            // and passed to onMsgSend, then the listener sends the given message; an unknown uuid
            // skips the list update but still sends. Without a listener the base resend runs.
            if (messageListPanelExListener != null) {
                int index = getItemIndex(message.getUuid());
                if (index >= 0 && index < items.size()) {
                    final IMMessage item = items.get(index);
                    item.setStatus(MsgStatusEnum.sending);
                    deleteItem(item, true);
                    onMsgSend(item);
                }
                messageListPanelExListener.sendMessage(message);
            } else {
                super.resendMessage(message);
            }

        }
    }

    @Override
    public IncomingMsgPrompt getIncomingMsgPrompt() {
        return new MyIncomingMsgPrompt(container.activity, rootView, messageListView, adapter, uiHandler);
    }

    @Override
    public MsgAdapter getMsgAdapter() {
        // The adapter works over the panel's own items list, so edits to items appear after a
        // notify.
        final NIMMsgAdapter adapter = new NIMMsgAdapter(messageListView, items, container);
        adapter.setOnViewAttachedToWindowListener(new NIMMsgAdapter.OnViewAttachedToWindowListener() {
            @Override
            public void onViewAttachedToWindow(BaseViewHolder viewHolder) {
                // Per-row update tasks are posted only on BaseMessageActivity screens; uiHandler
                // runs them after this callback returns.
                if (!(container.activity instanceof BaseMessageActivity)) return;

                uiHandler.post(new ViewAttachedUpdateTask(MyMessageListPanelEx.this, viewHolder, adapter));
            }

            @Override
            public void onViewDetachedFromWindow(BaseViewHolder viewHolder) {
            }
        });
        return adapter;
    }

    @Override
    public boolean shouldIgnore(final IMMessage message) {

        // Returning true hides the message. Only custom messages with a JSON value and a non-empty
        // userList can be hidden; everything else is shown.
        if (!(message.getAttachment() instanceof NewCustomAttachment)) {
            return false;
        }


        NewCustomAttachment customAttachment = (NewCustomAttachment) message.getAttachment();
        JSONObject obj = customAttachment.getValue();

        if (obj == null) {
            return false;
        }

        JSONArray userList = obj.getJSONArray("userList");

        if (userList != null && userList.size() > 0) {

            // Types below 100 check the isHidden flags and then the user list; types 100 and above
            // use filterType.
            if (customAttachment.getType() < 100) {
                // isHidden: 1 发送者本人不可见，2 仅发送者本人可见，-1 所有人不可见
                boolean be = AccountInfo.getCloudId().equals(message.getFromAccount());
                if (Integer.valueOf(1).equals(TypeUtils.castToInt(obj.get("isHidden"))) && be) {
                    return true;
                }
                if (Integer.valueOf(2).equals(TypeUtils.castToInt(obj.get("isHidden"))) && !be) {
                    return true;
                }

                if (Integer.valueOf(-1).equals(TypeUtils.castToInt(obj.get("isHidden")))){
                    return true;
                }

                // After the flags, the message stays hidden unless the current user id equals one
                // of the userList entries.
                boolean ignore = true;
                for (int i = 0; i < userList.size(); i++) {
                    if (AccountInfo.getUserId().equals(userList.getString(i))){
                        ignore = false;
                        break;
                    }
                }
                return ignore;
            } else {
                // filterType 0, or any value other than 1 or 2, shows the message; 1 hides it from
                // listed users, 2 hides it from everyone not listed.
                int filterType = obj.getIntValue("filterType");
                if (filterType == 0) {
                    return false;
                } else {
                    boolean received = false;
                    for (int i = 0; i < userList.size(); i++) {
                        if (AccountInfo.getUserId().equals(userList.getString(i))){
                            received = true;
                            break;
                        }
                    }
                    if(filterType == 1) {
                        return received;
                    }
                    else if(filterType == 2) {
                        return !received;
                    } else {
                        return false;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 定制排序逻辑
     */
    @Override
    public void sortMessages(List<IMMessage> list) {

        if (list.size() == ZERO) {
            return;
        }

        // Collections.sort is stable, so messages the comparator ranks equal keep their current
        // order.
        Collections.sort(list, comp);
    }

    /**
     * Only the first message with a matching uuid is examined; if it has a file attachment its
     * local path is set, it is marked successful and the status is saved through MsgService.
     */
    public void updateFileAttachment(String uuid, String path) {
        for (IMMessage message :
                items) {
            if(uuid.equals(message.getUuid())) {
                if (message.getAttachment() instanceof FileAttachment) {
                    ((FileAttachment)message.getAttachment()).setPath(path);
                    message.setStatus(MsgStatusEnum.success);
                    NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                }
                break;
            }
        }
    }

    /**
     * ********************** 消息收发 **********************
     */

    @Override
    public void onIncomingMessage(List<IMMessage> messages) {
        // The base handling runs first; the outside listener then gets only messages passing
        // isMyMessage, and only when at least one does.
        super.onIncomingMessage(messages);
        List<IMMessage> newMessages = getMyMessages(messages);
        if (newMessages != null && !newMessages.isEmpty()){
            if (messageListPanelExListener != null) {
                messageListPanelExListener.onIncomingMessage(newMessages);
            }
        }
    }

    private List<IMMessage> getMyMessages(List<IMMessage> newMessages) {
        List<IMMessage> messages = new ArrayList<>();
        for (IMMessage message : newMessages) {
            if (isMyMessage(message)) messages.add(message);
        }
        return messages;
    }

    /**
     * ********************** 接收消息 **********************
     */

    @Override
    public void onMessageStatusChange(IMMessage message) {
        // 刷新状态
        int index = getItemIndex(message.getUuid());
        // Unknown uuids are ignored; a found entry is replaced by the new object, its time display
        // is recomputed on its own and only its row is rebound.
        if (index >= 0 && index < items.size()) {
            items.set(index, message);
            List<IMMessage> temp = new ArrayList<>(1);
            temp.add(message);
            adapter.updateShowTimeItem(temp, false, true);

            refreshViewHolderByIndex(index);
        }
    }

    @Override
    public void refreshMessageList() {
        Activity activity = container.activity;
        if (!(activity instanceof MessageActivity)) {
            super.refreshMessageList();
            return;
        }
        MessageActivity base = (MessageActivity)activity;
        // While a MessageActivity is resumed, only the adapter is notified. In every other
        // state the base refresh runs.
        if (base.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            adapter.notifyDataSetChanged();
        } else {
            super.refreshMessageList();
        }
    }

    public void refreshLatestMessages(List<IMMessage> messages) {
        // Replaces the newest block of rows with the given list: with 5 items and 2 messages, the
        // last 2 items are removed and the 2 appended; when messages are at least as many as
        // items, everything is replaced. Time display is then recomputed over the whole list.
        if (messages.size() < items.size()) {
            List<IMMessage> temp = new ArrayList<>();
            for (int i = items.size() - 1; i >= items.size() - messages.size(); i--) {
                temp.add(items.get(i));
            }
            items.removeAll(temp);
        } else {
            items.clear();
        }
        items.addAll(messages);
        adapter.updateShowTimeItem(items, true, true);
        adapter.notifyDataSetChanged();
    }

    public boolean isFirstMessageVisible() {
        // The cast needs a LinearLayoutManager. A position of -1, when no row is fully visible,
        // gives false; a header or the first message row gives true.
        LinearLayoutManager layoutManager = (LinearLayoutManager) messageListView.getLayoutManager();
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        return position >= 0 && position <= adapter.getHeaderLayoutCount();
    }

    public void scrollToMessage(String itemId) {
        // Falls back to position 0 when nothing matches; a null itemId matches the first row with
        // a null uuid.
        int position = 0;
        for (int i = 0; i < items.size(); i++) {
            IMMessage item = items.get(i);
            if (item.getUuid() == null && itemId == null || item.getUuid() != null && item.getUuid().equals(itemId)) {
                position = i;
                break;
            }
        }
        // Header rows are added so the adapter position lines up, e.g. a match at index 3 with 1
        // header scrolls to 4.
        messageListView.scrollToPosition(position + adapter.getHeaderLayoutCount());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setMessageListPanelExListener(MessageListPanelExListener listener) {
        // Passing null restores the base resend and stops forwarding of incoming messages.
        messageListPanelExListener = listener;
    }

    /**
     * Implemented by an owner that wants filtered incoming messages and handles resends itself.
     */
    public interface MessageListPanelExListener {

        void onIncomingMessage(List<IMMessage> messages);

        void sendMessage(IMMessage messages);

    }

}
