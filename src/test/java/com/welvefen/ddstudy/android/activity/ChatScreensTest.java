package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.welvefen.ddstudy.ServerTestApp.waitWithClock;
import static com.welvefen.ddstudy.android.activity.AccountSteps.nextStarted;
import static com.welvefen.ddstudy.android.activity.AccountSteps.tappable;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.local.ImServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;
import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;
import com.welvefen.nim.business.session.activity.P2PMessageActivity;


import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The chat screens of a user signed in through the login screen (小明, IM account dd_1): the messages
 * tab and forwarding a chat's message, with messages that others send
 * through the IM stand-in's server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class ChatScreensTest {
    private static final String ME = "dd_1", TEACHER = "dd_101";

    /** Signs 小明 in through the login screen and opens the main screen it goes to. */
    private static ActivityMain signIn() throws Exception {
        return signIn("13800000001", ME);
    }

    /** Signs the user of mobile (IM account imAccount) in through the login screen and opens the main screen it goes to. */
    private static ActivityMain signIn(String mobile, String imAccount) throws Exception {
        return mainScreen(mobile, imAccount).get();
    }

    private static ActivityController<ActivityMain> mainScreen(String mobile, String imAccount) throws Exception {
        ActivityController<ActivityMain> main = Robolectric.buildActivity(ActivityMain.class, AccountSteps.signIn(mobile)).setup();
        waitWithClock(() -> imAccount.equals(ImServer.get().currentAccount()));
        return main;
    }

    private static RecentContact recentOf(String contactId) {
        RecentContact[] found = new RecentContact[1];
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                for (RecentContact recent : recents) if (recent.getContactId().equals(contactId)) found[0] = recent;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return found[0];
    }

    private static int rowOf(FragmentRecentContacts.RecentContactsViewModel model, String contactId) {
        for (int i = 0; i < model.items.size(); i++) {
            Object item = model.items.get(i);
            if (item instanceof FragmentRecentContacts.ItemViewModel
                    && ((FragmentRecentContacts.ItemViewModel) item).recentContact.getContactId().equals(contactId)) return i;
        }
        return -1;
    }

    @Test
    public void theMessagesTabCountsAnIncomingMessageAndItsRowOpensTheChat() throws Exception {
        ActivityMain main = signIn();
        ActivityController<ActivityRecentContacts> tab = Robolectric.buildActivity(ActivityRecentContacts.class);
        shadowOf(tab.get()).setParent(main);
        tab.setup();
        FragmentRecentContacts.RecentContactsViewModel model = (FragmentRecentContacts.RecentContactsViewModel) tab.get().fragment.getViewModel();

        ImServer.sendMessage(TEACHER, MessageBuilder.createTextMessage(ME, SessionTypeEnum.P2P, "明天下午有空吗"));
        waitWithClock(() -> main.unreadCount == 1 && rowOf(model, TEACHER) >= 0);
        int position = rowOf(model, TEACHER);
        FragmentRecentContacts.ItemViewModel row = (FragmentRecentContacts.ItemViewModel) model.items.get(position);
        assertEquals("1", String.valueOf(row.getUnreadCount().getValue()));
        assertEquals("明天下午有空吗", String.valueOf(row.getSummary().getValue()));

        // The row on screen names the teacher by the nickname the server gave (Index/GetAvatar), not by the IM
        // account. Looked for in the list, not in the row model taken above: the tab reloads its rows as new models
        // (the unread count's and the groups' refreshes), and the server's answer names the rows it finds then.
        // A tap on the row opens the chat; reading it there clears the tab's count.
        // The tab refreshes its sessions again 2 s after it resumes and 2 s after the recommended groups come in; the
        // row is looked for once those refreshes have run.
        ServerTestApp.waitWithClock(() -> !ServerTestApp.busy());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        RecyclerView list = tab.get().findViewById(R.id.recyclerView);
        AccountSteps.tap(AccountSteps.steady(() -> tappable(list, "王老师")));
        waitWithClock(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chat = nextStarted(P2PMessageActivity.class);
        assertEquals(TEACHER, chat.getStringExtra("account"));
        Robolectric.buildActivity(P2PMessageActivity.class, chat).setup().pause().stop().destroy();
        waitWithClock(() -> main.unreadCount == 0);
    }

    @Test
    public void theMessagesTabListsTheSessionOfAGroupThatIsGone() throws Exception {
        ActivityMain main = signIn();
        // A group's session kept on the phone after its team was dismissed: the team's lookup finds nothing.
        NIMClient.getService(MsgService.class).createEmptyRecentContact("599", SessionTypeEnum.Team, 0, System.currentTimeMillis(), true);
        ActivityController<ActivityRecentContacts> tab = Robolectric.buildActivity(ActivityRecentContacts.class);
        shadowOf(tab.get()).setParent(main);
        tab.setup();
        FragmentRecentContacts.RecentContactsViewModel model = (FragmentRecentContacts.RecentContactsViewModel) tab.get().fragment.getViewModel();
        waitWithClock(() -> rowOf(model, "599") >= 0);
        ServerTestApp.waitWithClock(() -> !ServerTestApp.busy());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(rowOf(model, "599") >= 0);
    }

    @Test
    public void twoTextsAndAPictureFromTheStudentAreListedInTheTeachersMessagesTabUnderHisNickname() throws Exception {
        ActivityController<ActivityMain> student = mainScreen("13800000001", ME);
        com.welvefen.nim.session.SessionHelper.startP2PSession(student.get(), TEACHER);
        ActivityController<P2PMessageActivity> chatScreen = Robolectric.buildActivity(P2PMessageActivity.class, nextStarted(P2PMessageActivity.class)).setup();
        P2PMessageActivity chat = chatScreen.get();
        View root = chat.getMessageFragment().getView();
        for (String text : new String[]{"王老师好", "想请您帮我看看选校"}) {
            ((android.widget.EditText) root.findViewById(R.id.editTextMessage)).setText(text);
            AccountSteps.tap(chat, R.id.buttonSendMessage);
            waitWithClock(() -> recentOf(TEACHER) != null && text.equals(recentOf(TEACHER).getContent()));
        }
        // The album action; the gallery hands back the picture the user picked.
        java.io.File photo = new java.io.File(chat.getCacheDir(), "成绩单.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        AccountSteps.tap(chat, R.id.buttonMoreFuntionInText); // the input panel's + opens its actions
        android.view.ViewGroup actions = chat.findViewById(R.id.actionsLayout);
        View album = null;
        for (int i = 0; i < actions.getChildCount(); i++) if ("相册".contentEquals(actions.getChildAt(i).getContentDescription())) album = actions.getChildAt(i);
        AccountSteps.tap(album);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        waitWithClock(() -> recentOf(TEACHER).getMsgType() == com.netease.nimlib.sdk.msg.constant.MsgTypeEnum.image);

        // 王老师's phone (his IM account on this device's IM link): his messages tab lists 小明 by nickname with the three unread.
        chatScreen.pause().stop().destroy();
        String teacher = ServerTestApp.post("Member/login", "mobile=13900000101&password=123456").getJSONObject("data").getString("login_id");
        NIMClient.getService(com.netease.nimlib.sdk.auth.AuthService.class).login(new com.netease.nimlib.sdk.auth.LoginInfo(TEACHER, teacher));
        waitWithClock(() -> TEACHER.equals(ImServer.get().currentAccount()));
        ActivityController<ActivityRecentContacts> tab = Robolectric.buildActivity(ActivityRecentContacts.class);
        shadowOf(tab.get()).setParent(student.get());
        tab.setup();
        FragmentRecentContacts.RecentContactsViewModel model = (FragmentRecentContacts.RecentContactsViewModel) tab.get().fragment.getViewModel();
        // The row as the tab holds it now: a reload replaces its model (see the test above).
        waitWithClock(() -> rowOf(model, ME) >= 0 && "小明".equals(String.valueOf(((FragmentRecentContacts.ItemViewModel) model.items.get(rowOf(model, ME))).getTitle().getValue())));
        assertEquals("3", String.valueOf(((FragmentRecentContacts.ItemViewModel) model.items.get(rowOf(model, ME))).getUnreadCount().getValue()));
    }

    @Test
    public void aChatMessageIsForwardedToAGroupPickedAmongTheRecentSessions() throws Exception {
        ActivityMain main = signIn();
        ImServer.sendMessage(TEACHER, MessageBuilder.createTextMessage("501", SessionTypeEnum.Team, "欢迎新同学"));
        IMMessage sent = MessageBuilder.createTextMessage(ME, SessionTypeEnum.P2P, "申请材料清单");
        ImServer.sendMessage(TEACHER, sent);
        shadowOf(Looper.getMainLooper()).idle();
        IMMessage received = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(Collections.singletonList(sent.getUuid())).get(0);

        // The chat the message is in stays open while the forward screens run.
        com.welvefen.nim.session.SessionHelper.startP2PSession(main, TEACHER);
        Robolectric.buildActivity(P2PMessageActivity.class, nextStarted(P2PMessageActivity.class)).setup();
        ActivityForwardRecentContacts forward = Robolectric.buildActivity(ActivityForwardRecentContacts.class,
                new Intent(main, ActivityForwardRecentContacts.class).putExtra("IMMessage", received)).setup().get();
        ActivityForwardRecentContacts.ForwardRecentContactsViewModel model = (ActivityForwardRecentContacts.ForwardRecentContactsViewModel) forward.getViewModel();
        waitWithClock(() -> model.contacts.size() == 2);
        View screen = forward.getWindow().getDecorView();
        waitWithClock(() -> tappable(screen, "美本申请交流群") != null);
        AccountSteps.tapText(screen, "美本申请交流群");
        AccountSteps.tap(forward, R.id.btn_send);
        waitWithClock(() -> recentOf("501") != null && ME.equals(recentOf("501").getFromAccount()));
        assertEquals("申请材料清单", recentOf("501").getContent());
    }

    @Test
    public void forwardSearchFindsByTheTypedText() throws Exception {
        ActivityMain main = signIn();
        IMMessage sent = MessageBuilder.createTextMessage(ME, SessionTypeEnum.P2P, "申请材料清单");
        ImServer.sendMessage(TEACHER, sent);
        shadowOf(Looper.getMainLooper()).idle();
        IMMessage received = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(Collections.singletonList(sent.getUuid())).get(0);
        ActivityForwardRecentContacts forward = Robolectric.buildActivity(ActivityForwardRecentContacts.class,
                new Intent(main, ActivityForwardRecentContacts.class).putExtra("IMMessage", received)).setup().get();
        waitWithClock(() -> forward.findViewById(R.id.tv_invitation_recent_contacts_search).isShown()); // shown once the screen has loaded
        AccountSteps.tap(forward, R.id.tv_invitation_recent_contacts_search);
        ActivityForwardContactsSearch search = Robolectric.buildActivity(ActivityForwardContactsSearch.class,
                nextStarted(ActivityForwardContactsSearch.class)).setup().get();

        android.widget.EditText box = search.findViewById(R.id.editText_search);
        box.setText("李");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        ActivityForwardContactsSearch.SearchViewModel model = (ActivityForwardContactsSearch.SearchViewModel) search.getViewModel();
        waitWithClock(() -> !model.results.isEmpty());
        assertEquals(1, model.results.size());
        assertEquals("李老师", model.results.get(0).subtitle.getValue());
    }

    @Test
    public void aRevokedMessageLeavesTheChatAndThePeersInbox() throws Exception {
        ActivityMain main = signIn();
        com.welvefen.nim.session.SessionHelper.startP2PSession(main, TEACHER);
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class, nextStarted(P2PMessageActivity.class)).setup().get();
        View root = chat.getMessageFragment().getView();
        ((android.widget.EditText) root.findViewById(R.id.editTextMessage)).setText("发错了");
        AccountSteps.tap(chat, R.id.buttonSendMessage);
        waitWithClock(() -> recentOf(TEACHER) != null);
        IMMessage sent = NIMClient.getService(MsgService.class)
                .queryMessageListByUuidBlock(Collections.singletonList(recentOf(TEACHER).getRecentMessageId())).get(0);

        // The message's long-press menu: 撤回.
        RecyclerView messages = root.findViewById(R.id.messageListView);
        waitWithClock(() -> messages.getAdapter().getItemCount() == 1);
        AccountSteps.longPress(AccountSteps.row(messages, 0).findViewById(R.id.message_item_content));
        AccountSteps.tapCell(AccountSteps.findText(AccountSteps.dialogViewShowing("撤回"), "撤回"));
        java.lang.reflect.Field field = com.netease.nim.uikit.business.session.fragment.MessageFragment.class.getDeclaredField("messageListPanel");
        field.setAccessible(true);
        com.welvefen.nim.business.session.module.list.MyMessageListPanelEx panel = (com.welvefen.nim.business.session.module.list.MyMessageListPanelEx) field.get(chat.getMessageFragment());
        waitWithClock(() -> panel.items.stream().noneMatch(m -> m.getUuid().equals(sent.getUuid())));

        NIMClient.getService(com.netease.nimlib.sdk.auth.AuthService.class).login(new com.netease.nimlib.sdk.auth.LoginInfo(TEACHER, "t"));
        waitWithClock(() -> TEACHER.equals(ImServer.get().currentAccount()));
        assertEquals(0, recentOf(ME).getUnreadCount());
    }
}
