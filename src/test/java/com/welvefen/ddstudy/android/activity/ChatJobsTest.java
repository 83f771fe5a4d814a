/*
 * Robolectric tests that sign the user dd_1 in through the main screen and then drive the chat
 * screens: the notification list, custom cards in one-to-one and group chats, the input panel's
 * file and call actions, the @ member picker, the file browser and file download screens, the chat
 * details, and the expression manager. Each test sets up state in one of two ways: it posts form
 * strings to the test server through ServerTestApp.post, or it injects IM messages with
 * ImServer.sendMessage. Screens are never launched for real. Each intent a screen starts is read
 * back from the shadow, rebuilt with Robolectric.buildActivity and set up, and results from picker
 * screens are handed back with receiveResult. Asynchronous loads are awaited with waitWithClock or
 * ServerTestApp.waitFor polling a condition. The helpers below share no state; they read the IM
 * SDK's recent sessions, the view tree and the server.
 */
package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.welvefen.ddstudy.android.activity.AccountSteps.next;
import static com.welvefen.ddstudy.ServerTestApp.waitWithClock;
import static com.welvefen.ddstudy.android.activity.AccountSteps.nextStarted;
import static com.welvefen.ddstudy.android.activity.AccountSteps.row;
import static com.welvefen.ddstudy.android.activity.AccountSteps.tappable;
import static com.welvefen.ddstudy.android.activity.AccountSteps.textIn;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.local.ImServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;
import app.util.AccountInfo;
import com.welvefen.nim.avchatkit.activity.AVChatActivity;
import com.welvefen.nim.business.session.activity.P2PMessageActivity;
import com.welvefen.nim.business.session.activity.TeamMessageActivity;
import com.welvefen.nim.business.ait.selector.AitContactSelectorActivity;
import com.welvefen.nim.file.browser.FileBrowserActivity;
import com.welvefen.nim.session.activity.FileDownloadActivity;
import com.welvefen.nim.session.SessionHelper;
import com.welvefen.nim.session.extension.StickerShareAttachment;


import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The chat area's screens beyond ChatScreensTest, for 小明 (IM account dd_1) signed in through the login screen:
 * the notification list's jumps, custom cards in a chat, the chat's actions, the @ picker and the file screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class ChatJobsTest {
    /**
     * ME is the signed-in user's IM account and TEACHER is the peer in the one-to-one chats; the
     * intents the chat starts carry this peer as the app-side id 101.
     */
    private static final String ME = "dd_1", TEACHER = "dd_101";

    /**
     * Signs in with the phone number 13800000001 through the main screen. It then waits until
     * ImServer reports ME as the current IM account, because the IM login finishes after the main
     * screen is up and later IM calls should run for dd_1.
     */
    private static ActivityMain signIn() throws Exception {
        ActivityMain main = AccountSteps.mainScreen("13800000001");
        waitWithClock(() -> ME.equals(ImServer.get().currentAccount()));
        return main;
    }

    /** A custom message's attachment as the app's parser reads it: {"value": value}. */
    private static JSONObject valueOf(Object... pairs) {
        // Pairs alternate key and value, and each key must be a String. An odd count throws
        // ArrayIndexOutOfBoundsException at pairs[i + 1]; for example, valueOf("text", "x") yields
        // {"value":{"text":"x"}}.
        JSONObject value = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) value.put((String) pairs[i], pairs[i + 1]);
        JSONObject data = new JSONObject();
        data.put("value", value);
        return data;
    }

    /**
     * startP2PSession only records the started intent. nextStarted takes that intent for
     * P2PMessageActivity, and setup() runs the activity through create, start and resume.
     */
    private static P2PMessageActivity openChat(Activity from, String account) {
        SessionHelper.startP2PSession(from, account);
        return Robolectric.buildActivity(P2PMessageActivity.class, nextStarted(P2PMessageActivity.class)).setup().get();
    }

    /**
     * The article's title arrives asynchronously, so this waits for the title LiveData to become
     * non-null before returning the view model. Callers can then read title.getValue() directly.
     */
    private static ActivityArticleDetail.ArticleDetailViewModel openArticle(Intent intent) throws Exception {
        ActivityArticleDetail detail = Robolectric.buildActivity(ActivityArticleDetail.class, intent).setup().get();
        ActivityArticleDetail.ArticleDetailViewModel article = (ActivityArticleDetail.ArticleDetailViewModel) detail.getViewModel();
        ServerTestApp.waitFor(() -> article.title.getValue() != null);
        return article;
    }


    /** The input panel's action button whose title is titleId, with the panel's actions opened by its + button. */
    private static View action(Activity chat, int titleId) {
        // The + button is tapped only while the actions are hidden, so an already open panel is
        // left as it is. Buttons are matched by content description against the resource string,
        // and an AssertionError names the missing title.
        ViewGroup actions = chat.findViewById(R.id.actionsLayout);
        if (!actions.isShown()) AccountSteps.tap(chat, R.id.buttonMoreFuntionInText);
        for (int i = 0; i < actions.getChildCount(); i++) {
            if (chat.getString(titleId).contentEquals(actions.getChildAt(i).getContentDescription())) return actions.getChildAt(i);
        }
        throw new AssertionError(chat.getString(titleId) + " is not among the chat's actions");
    }

    /** The latest message of the chat with account, as this device's recent sessions hold it. */
    private static IMMessage lastMessageWith(String account) {
        // A one-element array carries the uuid out of the anonymous callback, which can only
        // capture effectively final locals.
        String[] uuid = new String[1];
        MsgService messages = NIMClient.getService(MsgService.class);
        // The callback may run on the main looper, and idling it below lets it deliver before
        // uuid[0] is read.
        messages.queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                for (RecentContact recent : recents) if (recent.getContactId().equals(account)) uuid[0] = recent.getRecentMessageId();
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null in two cases: when no recent session exists for account, or when the uuid
        // query finds no message. Callers rely on this null both to wait for a message and to
        // check that a chat was cleared.
        return uuid[0] == null ? null : messages.queryMessageListByUuidBlock(Collections.singletonList(uuid[0])).stream().findFirst().orElse(null);
    }


    /** The first view under view that answers a tap. */
    private static View clickable(View view) {
        // A depth-first, pre-order search: a view with listeners wins over its children, and
        // earlier children win over later ones. It returns null when nothing in the subtree has a
        // click listener.
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }


    /** How many expressions the server holds for the user. */
    private static int expressionsOnServer(String login) {
        // Counts the entries in the first group of the emotion list. Any failure to post or parse
        // becomes an AssertionError, so the helper can run inside waitFor lambdas, which cannot
        // throw checked exceptions.
        try {
            return ServerTestApp.post("Login/emotionsList", login).getJSONObject("data").getJSONArray("emojiList")
                    .getJSONObject(0).getJSONArray("list").length();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** 小明's messages tab, as the main screen's tab host opens it; its load deletes the notice accounts' sessions. */
    private static ActivityRecentContacts messagesTab(ActivityMain main) throws Exception {
        // First waits until a session with the account 9001 exists, so that its later removal
        // shows that the tab's load did the deleting.
        waitWithClock(() -> lastMessageWith("9001") != null);
        ActivityController<ActivityRecentContacts> tab = Robolectric.buildActivity(ActivityRecentContacts.class);
        // Setting main as the parent activity makes the tab run as a child of the main screen,
        // which is how the tab host would embed it.
        shadowOf(tab.get()).setParent(main);
        tab.setup();
        // Returns only once the tab's load has removed the 9001 session.
        waitWithClock(() -> lastMessageWith("9001") == null);
        return tab.get();
    }

    @Test
    public void noticesShowInTheListOpenedFromTheMessagesTabAndOpenOrDeleteTheirRows() throws Exception {
        // The teacher signs in over HTTP with his own phone number, and his login_id is kept as a
        // form prefix for his later posts.
        ActivityMain main = signIn();
        // 王老师, signed in on his own phone, answers 小明's question, invites him to answer one of his, and turns down
        // the appointment 小明 booked with him: the server sends 小明 three notices.
        String teacher = "login_id=" + ServerTestApp.post("Member/login", "mobile=13900000101&password=123456").getJSONObject("data").getString("login_id");
        ServerTestApp.post("Information/askAddAnswer", teacher + "&askid=301&content=" + URLEncoder.encode("来得及，先定目标学校", "UTF-8"));
        String asked = ServerTestApp.post("Message/askQuestion", teacher + "&content=" + URLEncoder.encode("你的托福备考经验？", "UTF-8")).getJSONObject("data").getString("askid");
        ServerTestApp.post("Information/askInvitedAnswer", teacher + "&askid=" + asked + "&userData=1");
        // tomorrow is now in epoch seconds, rounded down to the hour, plus 24 hours. For example,
        // 1,700,000,123,456 ms becomes 1,700,000,123 s; integer division by 3600 gives 472,222;
        // multiplying back gives 1,699,999,200; adding 86,400 gives 1,700,085,600.
        String me = "login_id=" + AccountInfo.getLoginId(), tomorrow = String.valueOf(System.currentTimeMillis() / 1000 / 3600 * 3600 + 24 * 3600);
        // The user books the appointment with uid 101 and keeps the order id. The teacher's
        // rejection of that order then produces the closed-appointment notice.
        String order = ServerTestApp.post("Message/sendReserveInviteV2", me + "&uid=101&confirmTime=" + tomorrow + ",").getJSONObject("data").getString("orderid");
        ServerTestApp.post("Message/rejectOrder", teacher + "&orderid=" + order);

        // Opening the tab here, after all three notices exist, means the list opened from it has
        // them to show.
        ActivityRecentContacts tab = messagesTab(main);
        AccountSteps.tap(tab, R.id.imageView_notifications);
        ActivityNotificationList list = Robolectric.buildActivity(ActivityNotificationList.class, next(tab, ActivityNotificationList.class)).setup().get();
        View screen = list.getWindow().getDecorView();
        // Waits for all three notice rows before checking the unread count, since the rows and the
        // tip can fill in at different moments.
        waitWithClock(() -> textIn(screen, "预约动态：已关闭") != null && textIn(screen, "王老师邀请你回答问题") != null && textIn(screen, "王老师回答了你的问题") != null);
        waitWithClock(() -> "你有3条新通知".equals(((TextView) list.findViewById(R.id.textView_newNotificationTip)).getText().toString()));
        AccountSteps.tapText(list, "王老师回答了你的问题");
        // The answered-question row opens the question details for 301, the askid the teacher
        // answered above.
        assertEquals("301", next(list, ActivityQuestionDetails.class).getStringExtra("questionId"));

        // A long press on the invitation's row, 删除 in its dialog: the row goes, and the next load leaves it out.
        AccountSteps.longPress(tappable(screen, "王老师邀请你回答问题"));
        // The dialog is found by its slot_1 view and its 删除 entry is tapped.
        AccountSteps.tapText(AccountSteps.dialogViewWith(R.id.slot_1), "删除");
        ServerTestApp.waitFor(() -> { // once its removal has played (native graphics)
            AccountSteps.settle();
            return textIn(screen, "王老师邀请你回答问题") == null;
        });
        // The server's notice list drops from three to two once the deletion has reached it. The
        // loop waits for that before reopening, so the reload reflects the deletion.
        ServerTestApp.waitFor(() -> {
            try {
                return ServerTestApp.post("Login/noticeList", me).getJSONArray("data").length() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        AccountSteps.tap(tab, R.id.imageView_notifications);
        // A second list built from a fresh tap loads the notices again from the server.
        View again = Robolectric.buildActivity(ActivityNotificationList.class, next(tab, ActivityNotificationList.class)).setup().get().getWindow().getDecorView();
        // Waiting for a remaining row first means the null below reflects the deleted row, not a
        // list that is still loading.
        waitWithClock(() -> textIn(again, "王老师回答了你的问题") != null);
        assertNull(textIn(again, "王老师邀请你回答问题"));
    }

    @Test
    public void anArticleCardShowsInTheChatAndOpensTheArticle() throws Exception {
        ActivityMain main = signIn();
        // The card points at the article 201. It is sent from TEACHER to ME, so it shows as the
        // only message in their chat.
        MsgAttachment card = new StickerShareAttachment(valueOf("tid", "201", "title", "美国本科选校的五个步骤", "avatar", "", "footTxt", "文章"));
        ImServer.sendMessage(TEACHER, MessageBuilder.createCustomMessage(ME, SessionTypeEnum.P2P, StickerShareAttachment.DESC, card));
        P2PMessageActivity chat = openChat(main, TEACHER);
        RecyclerView messages = chat.getMessageFragment().getView().findViewById(R.id.messageListView);
        waitWithClock(() -> messages.getAdapter().getItemCount() == 1);

        // The card's title view shows the title that was sent in the attachment.
        View cardRow = row(messages, 0);
        assertEquals("美国本科选校的五个步骤", ((TextView) cardRow.findViewById(R.id.iv_stickershare_message_title)).getText().toString());
        // Tapping the content area opens the article screen with the card's tid as id and the
        // teacher's app id 101 as senderId. The loaded article's title then matches the card's.
        AccountSteps.tap(cardRow.findViewById(R.id.message_item_content));
        Intent opened = nextStarted(ActivityArticleDetail.class);
        assertEquals("201", opened.getStringExtra("id"));
        assertEquals("101", opened.getStringExtra("senderId"));
        assertEquals("美国本科选校的五个步骤", openArticle(opened).title.getValue());
    }

    @Test
    public void theFileActionSendsAFilePickedInTheFileBrowser() throws Exception {
        ActivityMain main = signIn();
        P2PMessageActivity chat = openChat(main, TEACHER);
        // The file is written under external cache /nim/file, which the browser lists under 收到的文件
        // as the taps below show.
        File received = new File(chat.getExternalCacheDir() + "/nim/file", "申请清单.txt");
        received.getParentFile().mkdirs();
        Files.write(received.toPath(), "托福 成绩单".getBytes(StandardCharsets.UTF_8));

        AccountSteps.tap(action(chat, R.string.input_panel_file));
        // The file action starts the browser for a result. pick keeps that intent so the result
        // can be matched to it later.
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        FileBrowserActivity browser = Robolectric.buildActivity(FileBrowserActivity.class, pick.intent).setup().get();
        AccountSteps.tapText(browser, "收到的文件");
        AccountSteps.tapCell(AccountSteps.findText(browser.getWindow().getDecorView(), "申请清单.txt")); // the file's row in the list
        // With one file selected, the send button's label counts it: 发送(1).
        assertEquals("发送(1)", ((TextView) browser.findViewById(R.id.btn_send)).getText().toString());
        AccountSteps.tap(browser, R.id.btn_send);
        // Robolectric does not pass results between activities that are built separately. The
        // browser's result code and intent are therefore delivered to the chat by hand.
        shadowOf(chat).receiveResult(pick.intent, shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());

        // The sent message becomes the latest in the chat with TEACHER, and its file attachment
        // keeps the picked file's name.
        waitWithClock(() -> lastMessageWith(TEACHER) != null);
        IMMessage sent = lastMessageWith(TEACHER);
        assertEquals("申请清单.txt", ((FileAttachment) sent.getAttachment()).getDisplayName());
    }

    @Test
    public void aFileOpenedFromTheFileBrowserGoesToTheViewerThroughTheFileProvider() throws Exception {
        ActivityMain main = signIn();
        P2PMessageActivity chat = openChat(main, TEACHER);
        File folder = new File(chat.getExternalCacheDir() + "/nim/file", "资料"); // a folder in the received files' folder
        // The folder and its file are created before the browser opens, so the browser's listing
        // of the received files' folder includes them.
        folder.mkdirs();
        Files.write(new File(folder, "成绩单.txt").toPath(), "托福 105".getBytes(StandardCharsets.UTF_8));
        AccountSteps.tap(action(chat, R.string.input_panel_file));
        FileBrowserActivity browser = Robolectric.buildActivity(FileBrowserActivity.class, shadowOf(chat).getNextStartedActivityForResult().intent).setup().get();
        AccountSteps.tapText(browser, "收到的文件");
        AccountSteps.tapCell(AccountSteps.findText(browser.getWindow().getDecorView(), "资料"));
        AccountSteps.longPress(AccountSteps.findText(browser.getWindow().getDecorView(), "成绩单.txt"));
        // The window manager's root names list windows in the order they were added, so the last
        // one is the newest.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        View menu = windows.getRootView(windows.getViewRootNames()[windows.getViewRootNames().length - 1]); // the long press's menu, the newest window
        AccountSteps.tapCell(AccountSteps.findText(menu, "打开文件"));
        // The browser starts a chooser, and the actual view intent is its EXTRA_INTENT.
        Intent viewer = shadowOf(browser).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT); // the chooser's
        assertEquals("content", viewer.getData().getScheme()); // a file: address is refused on API 24 and later
    }

    @Test
    public void backInAFolderReachedFromTheDocumentsViewClimbsOneLevel() throws Exception {
        ActivityMain main = signIn();
        P2PMessageActivity chat = openChat(main, TEACHER);
        AccountSteps.tap(action(chat, R.string.input_panel_file));
        // The browser is built from the file action's for-result intent, just as in the send test.
        FileBrowserActivity browser = Robolectric.buildActivity(FileBrowserActivity.class, shadowOf(chat).getNextStartedActivityForResult().intent).setup().get();
        View page = browser.getWindow().getDecorView();
        AccountSteps.tapText(browser, "文档");
        // Waits until the browser's names no longer contain @2 while the page still shows a row
        // reading @2.
        waitWithClock(() -> !browser.names.contains("@2") && AccountSteps.findText(page, "@2") != null); // the documents are listed
        // The folders are created on disk before the browser navigates into them, so each listing
        // picks them up.
        new File(browser.fileListItems.get(0).getPath(), "留学资料/英国").mkdirs(); // under the root that the up row leads to
        AccountSteps.tapCell(AccountSteps.findText(page, "@2")); // the up row: the root
        AccountSteps.tapCell(AccountSteps.findText(page, "留学资料"));
        AccountSteps.tapCell(AccountSteps.findText(page, "英国"));
        // Back is sent as a key-down followed by a key-up, and idling the main looper lets the
        // browser finish handling it before the check.
        browser.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        browser.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AccountSteps.findText(page, "英国") != null); // back in 留学资料, not at the root
    }

    @Test
    public void aReceivedFileOpensItsScreenWhichHandsTheFileToAViewer() throws Exception {
        ActivityMain main = signIn();
        // The file holds the four UTF-8 bytes of "%PDF", which is why the download screen reports
        // its size as 4 B.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "选校清单.pdf");
        Files.write(file.toPath(), "%PDF".getBytes(StandardCharsets.UTF_8));
        // The file message is sent from TEACHER to ME with the file already on the device. The
        // download screen therefore shows 已下载 rather than offering a download.
        ImServer.sendMessage(TEACHER, MessageBuilder.createFileMessage(ME, SessionTypeEnum.P2P, file, "选校清单.pdf"));
        P2PMessageActivity chat = openChat(main, TEACHER);
        RecyclerView messages = chat.getMessageFragment().getView().findViewById(R.id.messageListView);
        waitWithClock(() -> messages.getAdapter().getItemCount() == 1);

        AccountSteps.tap(row(messages, 0).findViewById(R.id.message_item_content));
        FileDownloadActivity screen = Robolectric.buildActivity(FileDownloadActivity.class, nextStarted(FileDownloadActivity.class)).setup().get();
        assertEquals("选校清单.pdf\n4 B\n已下载", ((TextView) screen.findViewById(R.id.file_name)).getText().toString());
        AccountSteps.tapText(screen, "打开");
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        // The viewer intent is a VIEW of a content address with the PDF MIME type, and the
        // read-grant flag lets the receiving app open that address.
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        assertEquals("content", viewer.getData().getScheme()); // a file: address is refused on API 24 and later
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // 删除 takes the copy off the device; the screen then offers neither 打开 nor 删除.
        AccountSteps.tapText(screen, "删除");
        // After 删除 the local copy is gone and the screen drops its 打开 entry.
        assertFalse(file.exists());
        assertNull(AccountSteps.findText(screen.getWindow().getDecorView(), "打开"));
    }

    @Test
    public void theAudioCallActionReportsTheCallAndOpensTheCallScreen() throws Exception {
        ActivityMain main = signIn();
        // Camera, microphone and storage permissions are granted to the application before the
        // call action is tapped, so permission checks on the way to the call screen pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        P2PMessageActivity chat = openChat(main, TEACHER);
        // The panel carries both call actions: the video action's description is checked here, and
        // then the audio action is tapped.
        assertEquals("视频通话", action(chat, R.string.input_panel_av_call).getContentDescription().toString());
        AccountSteps.tap(action(chat, R.string.audioChat));
        // The call starts once the server has taken the chat's call-start report.
        waitWithClock(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The call intent names the peer account and the audio call type; -1 as the default makes
        // a missing extra fail the comparison.
        Intent call = nextStarted(AVChatActivity.class);
        assertEquals(TEACHER, call.getStringExtra(AVChatActivity.KEY_ACCOUNT));
        assertEquals(AVChatType.AUDIO.getValue(), call.getIntExtra(AVChatActivity.KEY_CALL_TYPE, -1));
    }

    @Test
    public void typingAtInAGroupChatPicksAMemberWhoseNameFollowsTheAt() throws Exception {
        ActivityMain main = signIn();
        // Team 501 is the group chat used here, opened the way the app opens team sessions.
        SessionHelper.startTeamSession(main, "501");
        TeamMessageActivity chat = Robolectric.buildActivity(TeamMessageActivity.class, nextStarted(TeamMessageActivity.class)).setup().get();
        android.widget.EditText text = chat.getMessageFragment().getView().findViewById(R.id.editTextMessage);
        // Typing @ into the empty editor starts the member picker for a result, which the shadow
        // then hands over.
        text.getText().insert(0, "@");

        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        AitContactSelectorActivity selector = Robolectric.buildActivity(AitContactSelectorActivity.class, pick.intent).setup().get();
        AitContactSelectorActivity.ViewModel members = selector.getViewModel();
        // Waits for the group's two members to load, then picks the teacher by IM account and
        // fails if he is not among them.
        ServerTestApp.waitFor(() -> members.getItems().size() == 2);
        AitContactSelectorActivity.ItemViewModel teacher = members.getItems().stream()
                .filter(m -> TEACHER.equals(m.getMember().getAccount())).findFirst().orElseThrow(AssertionError::new);
        // The tapped row is the teacher's index in the view model's items, so the list order
        // decides which row is tapped.
        AccountSteps.tap(row(selector.findViewById(R.id.recyclerView_contacts), members.getItems().indexOf(teacher)));
        shadowOf(chat).receiveResult(pick.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        // The selector's result turns the typed @ into @, the teacher's group nickname and a
        // trailing space, for example "@Wang " for the nickname Wang.
        String mention = "@" + teacher.getMember().getTeamNick() + " ";
        assertEquals(mention, text.getText().toString());

        AccountSteps.tap(chat, R.id.buttonSendMessage);
        // Group messages are found in the recent sessions by the team id 501, and the sent text
        // equals the mention.
        waitWithClock(() -> lastMessageWith("501") != null);
        assertEquals(mention, lastMessageWith("501").getContent());
    }

    @Test
    public void aCardInAGroupChatIsSharedToTheGroupWithAWord() throws Exception {
        ActivityMain main = signIn();
        // The card gets the same article fields as in the one-to-one test, and its menuList entry
        // carries a shareId equal to the card's tid 201.
        JSONObject card = valueOf("tid", "201", "title", "美国本科选校的五个步骤", "avatar", "", "footTxt", "文章");
        card.getJSONObject("value").put("menuList", com.alibaba.fastjson.JSON.parseArray("[{\"type\":2,\"attachData\":{\"shareType\":1,\"shareId\":\"201\"}}]"));
        // The card is sent from TEACHER into the team 501 session, so the group chat shows it as
        // its only message.
        ImServer.sendMessage(TEACHER, MessageBuilder.createCustomMessage("501", SessionTypeEnum.Team, StickerShareAttachment.DESC, new StickerShareAttachment(card)));
        SessionHelper.startTeamSession(main, "501");
        TeamMessageActivity chat = Robolectric.buildActivity(TeamMessageActivity.class, nextStarted(TeamMessageActivity.class)).setup().get();
        RecyclerView messages = chat.getMessageFragment().getView().findViewById(R.id.messageListView);
        waitWithClock(() -> messages.getAdapter().getItemCount() == 1);

        // The card's long-press menu offers "添加共享", which opens the share-to-group dialog.
        AccountSteps.longPress(row(messages, 0).findViewById(R.id.message_item_content));
        AccountSteps.tapCell(AccountSteps.findText(AccountSteps.dialogViewShowing("添加共享"), "添加共享"));
        View dialog = AccountSteps.dialogViewWith(R.id.textView_btn); // the share dialog; the update prompt may come after it
        ((android.widget.EditText) dialog.findViewById(R.id.slot_2)).setText("选校必读");
        AccountSteps.tap(dialog.findViewById(R.id.textView_btn));
        waitWithClock(() -> ShadowToast.showedToast("已分享到群"));

        // The server's group check for 501 returns the new share, whose content must be the word
        // typed into the dialog.
        org.json.JSONObject bars = ServerTestApp.post("Authentication/groupChatCheck", "login_id=" + app.util.AccountInfo.getLoginId() + "&groupId=501");
        assertEquals("选校必读", bars.getJSONObject("data").getJSONObject("share").getString("content"));
    }

    @Test
    public void aGroupChatsNewShareBarOpensTheSharesWithThatBarsId() throws Exception {
        ActivityMain main = signIn();
        String login = "login_id=" + AccountInfo.getLoginId() + "&groupId=501";
        // The share is added directly on the server, and its barId is read back so the bar the
        // chat shows can be matched to it.
        ServerTestApp.post("Authentication/gcShareAdd", login + "&shareType=0&content=" + URLEncoder.encode("选校必读", "UTF-8"));
        String barId = ServerTestApp.post("Authentication/groupChatCheck", login).getJSONObject("data").getJSONObject("share").getString("barId");
        SessionHelper.startTeamSession(main, "501");
        TeamMessageActivity chat = Robolectric.buildActivity(TeamMessageActivity.class, nextStarted(TeamMessageActivity.class)).setup().get();
        // The floating bar appears only once the chat has loaded the group's share, so the loop
        // waits for it before tapping.
        waitWithClock(() -> chat.findViewById(R.id.relativeLayout_floatingBar1).isShown());
        AccountSteps.tap(chat, R.id.relativeLayout_floatingBar1);
        // The group share screen is matched by class name and must receive the same barId as the
        // server reported.
        assertEquals(barId, next(chat, ActivityGroupShare.class.getName()).getStringExtra("barId"));
    }

    @Test
    public void aUserWhoJoinsAGroupChatsInItAndTheOwnerReceivesIt() throws Exception {
        ActivityMain main = signIn();
        // The join screen, as a recommended group's join button opens it for 英国留学圈 (owner 李老师, dd_102).
        ActivityGroupNickname join = Robolectric.buildActivity(ActivityGroupNickname.class,
                new Intent(main, ActivityGroupNickname.class).putExtra("groupId", "502").putExtra("source", 1)).setup().get();
        ActivityGroupNickname.NicknameViewModel form = join.getViewModel();
        waitWithClock(() -> !form.items.isEmpty());
        AccountSteps.tap(join, R.id.textView_btn);
        waitWithClock(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Joining starts the team chat. Its title then counts two members, the owner and the user
        // who just joined.
        TeamMessageActivity chat = Robolectric.buildActivity(TeamMessageActivity.class, nextStarted(TeamMessageActivity.class)).setup().get();
        waitWithClock(() -> textIn(chat.getWindow().getDecorView(), "英国留学圈(2)") != null);

        View root = chat.getMessageFragment().getView();
        ((android.widget.EditText) root.findViewById(R.id.editTextMessage)).setText("大家好，我是新来的");
        AccountSteps.tap(chat, R.id.buttonSendMessage);
        waitWithClock(() -> lastMessageWith("502") != null);
        // The IM SDK is logged in as the owner dd_102 with an empty password, and the wait ensures
        // the switch has happened before the session is read.
        NIMClient.getService(com.netease.nimlib.sdk.auth.AuthService.class).login(new com.netease.nimlib.sdk.auth.LoginInfo("dd_102", ""));
        waitWithClock(() -> "dd_102".equals(ImServer.get().currentAccount()));
        // After the switch, the recent session for 502 still holds the newcomer's message, as the
        // owner's side would receive it.
        assertEquals("大家好，我是新来的", lastMessageWith("502").getContent());
    }

    @Test
    public void theChatsButtonsOfferAnExpertAConsultationAndFriendship() throws Exception {
        ActivityMain main = signIn();
        P2PMessageActivity chat = openChat(main, TEACHER);
        View screen = chat.getWindow().getDecorView();
        // The chat's buttons appear after a load, so the loop waits for 加好友 before tapping either
        // one. Both screens then receive the teacher's app id 101.
        waitWithClock(() -> tappable(screen, "加好友") != null);
        AccountSteps.tapText(screen, "预约咨询");
        assertEquals("101", nextStarted(ActivityCollectingRequirementsInfo.class).getStringExtra("userId"));
        AccountSteps.tapText(screen, "加好友");
        assertEquals("101", nextStarted(ActivityFriendVerification.class).getStringExtra("id"));
    }

    @Test
    public void theChatDetailsClearTheChatsHistory() throws Exception {
        ActivityMain main = signIn();
        ImServer.sendMessage(TEACHER, MessageBuilder.createTextMessage(ME, SessionTypeEnum.P2P, "资料已发邮箱"));
        P2PMessageActivity chat = openChat(main, TEACHER);
        RecyclerView messages = chat.getMessageFragment().getView().findViewById(R.id.messageListView);
        waitWithClock(() -> messages.getAdapter().getItemCount() == 1);

        // ib_more opens the chat details. textView1 there asks for the history to be cleared, and
        // the prompt's left button confirms.
        AccountSteps.tap(chat, R.id.ib_more);
        ActivityP2PMessageMenu details = Robolectric.buildActivity(ActivityP2PMessageMenu.class, nextStarted(ActivityP2PMessageMenu.class)).setup().get();
        AccountSteps.tap(details, R.id.textView1);
        // The prompt that the tap opened: the main screen's update prompt may come after it.
        AccountSteps.tap(AccountSteps.dialogViewWith(R.id.textView_left).findViewById(R.id.textView_left));
        // Once cleared, the message list is empty and no recent message remains for the chat.
        waitWithClock(() -> messages.getAdapter().getItemCount() == 0);
        assertNull(lastMessageWith(TEACHER));
    }

    @Test
    public void aPictureIsAddedAsAnExpressionAndDeletedInTheExpressionManager() throws Exception {
        ActivityMain main = signIn();
        String login = "login_id=" + app.util.AccountInfo.getLoginId();
        // Writes a 40 by 40 pixel ARGB PNG into the cache and sends it as an image from TEACHER to
        // ME.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ok.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        IMMessage picture = MessageBuilder.createImageMessage(ME, SessionTypeEnum.P2P, photo, "ok.png");
        ((com.netease.nimlib.sdk.msg.attachment.ImageAttachment) picture.getAttachment()).setUrl(ServerTestApp.server.url() + "/ok.png");
        ImServer.sendMessage(TEACHER, picture);
        P2PMessageActivity chat = openChat(main, TEACHER);
        // The manager the app holds now (a login drops the one before): its lists are loaded.
        ServerTestApp.waitFor(() -> com.welvefen.nim.business.session.emoji.CustomExpressionManager.getInstance().getMyCustomExpressionListPosition() >= 0);
        RecyclerView messages = chat.getMessageFragment().getView().findViewById(R.id.messageListView);
        waitWithClock(() -> messages.getAdapter().getItemCount() == 1);

        // The picture's long-press menu adds it to the user's expressions.
        AccountSteps.longPress(row(messages, 0).findViewById(R.id.message_item_content));
        // The menu that the long press opened: the main screen's update prompt may come after it.
        AccountSteps.tapCell(AccountSteps.findText(AccountSteps.dialogViewShowing("添加表情"), "添加表情"));
        waitWithClock(() -> ShadowToast.showedToast("已添加"));
        // After the 已添加 toast, the server's list for the user holds exactly one expression.
        assertEquals(1, expressionsOnServer(login));

        // The emoji button opens the expression panel, and its settings icon opens the expression
        // manager.
        AccountSteps.tap(chat, R.id.emoji_button);
        AccountSteps.tap(chat, R.id.imageView_settings);
        ActivityManageCustomExpressions manager = Robolectric.buildActivity(ActivityManageCustomExpressions.class,
                nextStarted(ActivityManageCustomExpressions.class)).setup().get();
        ActivityManageCustomExpressions.ExpressionViewModel model = (ActivityManageCustomExpressions.ExpressionViewModel) manager.getViewModel();
        // The manager lists the one expression that was added. clickable() finds the tappable part
        // of its first row to select it.
        assertEquals(1, model.expressionItems.size());
        AccountSteps.tap(clickable(row(manager.findViewById(R.id.recyclerView_expressions), 0)));
        // In the manager, btn_send starts the deletion, and textView_right on the prompt confirms
        // it. The server's count then falls to zero.
        AccountSteps.tap(manager, R.id.btn_send);
        AccountSteps.tap(AccountSteps.dialogWith(R.id.textView_right).findViewById(R.id.textView_right)); // the delete prompt, not a later update prompt
        ServerTestApp.waitFor(() -> expressionsOnServer(login) == 0);
    }

    @Test
    public void theSmsCardUrgesTheTeacherBySms() throws Exception {
        ActivityMain main = signIn();
        // An SMS card whose text is sent from TEACHER to ME with the [短信提醒] description. Tapping
        // it opens a dialog that reports 发送成功.
        MsgAttachment card = new com.welvefen.nim.session.extension.SMSAttachment(valueOf("text", "老师暂未回复"));
        ImServer.sendMessage(TEACHER, MessageBuilder.createCustomMessage(ME, SessionTypeEnum.P2P, "[短信提醒]", card));
        P2PMessageActivity chat = openChat(main, TEACHER);
        RecyclerView messages = chat.getMessageFragment().getView().findViewById(R.id.messageListView);
        waitWithClock(() -> messages.getAdapter().getItemCount() == 1);

        AccountSteps.tap(row(messages, 0).findViewById(R.id.message_item_content));
        waitWithClock(() -> AccountSteps.dialogShowing("发送成功") != null); // the sending dialog the tap opened, not a later update prompt
    }
}
