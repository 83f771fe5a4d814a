/*
 * Drives the app's screens under Robolectric to check two things: that article and strategy cards
 * arrive in chats, and that the comment @ picker hands names back. Each step waits for the next
 * queued start intent, builds that activity from it with Robolectric, and taps views found by text
 * or id. Results between pickers are passed on by hand with receiveResult. A card is read from the
 * message list panel of a chat screen built fresh from the intent the app started. Server state is
 * checked through ServerTestApp.post. Every signIn switches AccountInfo's login id, so each post
 * acts as whoever signed in last, and the order of sign-ins matters.
 */
package com.welvefen.ddstudy.android.activity;

import static com.welvefen.ddstudy.android.activity.AccountSteps.find;
import static com.welvefen.ddstudy.android.activity.AccountSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.welvefen.ddstudy.ServerTestApp.waitWithClock;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AccountInfo;

import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nimlib.local.ImServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;
import com.welvefen.nim.business.session.activity.P2PMessageActivity;
import com.welvefen.nim.business.session.module.list.MyMessageListPanelEx;
import com.welvefen.nim.session.SessionHelper;
import com.welvefen.nim.session.extension.NewCustomAttachment;
import com.welvefen.nim.session.extension.StickerShareAttachment;
import com.welvefen.nim.session.extension.StrategyAttachment;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Article and strategy cards that reach a chat (shared from an article, sent from the chat's
 * article and strategy lists), and the @ picker of an article's comment, against the stand-in
 * server and the IM stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class ArticleCardsTest {

    /**
     * Signs in through AccountSteps, then waits until the IM server holds a current account, since
     * tests build messages from ImServer.get().currentAccount() right after signing in.
     */
    private static ActivityMain signIn(String mobile) throws Exception {
        ActivityMain main = AccountSteps.mainScreen(mobile);
        waitWithClock(() -> ImServer.get().currentAccount() != null);
        return main;
    }

    private static Intent nextStarted(Class<? extends Activity> screen) throws Exception {
        // Polls with peek, which leaves the intent queued, so AccountSteps.nextStarted below still
        // sees that same intent and checks it against the expected screen.
        waitWithClock(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return AccountSteps.nextStarted(screen);
    }

    /** A tap on the row of the screen's list that shows the text, once the list has laid it out. */
    private static void tapRow(Activity screen, String text) throws InterruptedException {
        // The list is the first RecyclerView found under the screen's content view, so this only
        // suits screens whose first list is the one wanted; pickers with a known list id go
        // through tapContact instead.
        tap(ArticlesAndSharingTest.rowWithText(find(screen.findViewById(android.R.id.content), RecyclerView.class), text));
    }

    /** A tap on the row at the position of the screen's list (rows that show no text), once the list has laid it out. */
    private static void tapRowAt(Activity screen, int position) throws InterruptedException {
        tap(AccountSteps.row(find(screen.findViewById(android.R.id.content), RecyclerView.class), position));
    }

    /** A tap on a contact's row in a picker's list: the box that holds the name. */
    private static void tapContact(RecyclerView list, String name) throws InterruptedException {
        // Narrows from the row that contains the name to the view whose text is the name, so the
        // tap lands on that box rather than on the row's outer view.
        tap(ArticlesAndSharingTest.withText(ArticlesAndSharingTest.rowWithText(list, name), name));
    }

    /** A tap on "进入" in the "enter the chat?" prompt a share leaves. */
    private static void enterTheChat() throws InterruptedException {
        // The prompt shows only after the share has gone through, so this waits for any showing
        // dialog that holds the text before tapping that dialog's right-hand button.
        waitWithClock(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && ArticlesAndSharingTest.withText(d.getWindow().getDecorView(), "进入") != null));
        tap(AccountSteps.dialogViewShowing("进入").findViewById(R.id.textView_right));
    }

    /** The card of the given kind in a chat screen's list. */
    private static NewCustomAttachment cardInChat(Class<? extends NewCustomAttachment> kind, Intent chatIntent) throws Exception {
        // Builds a fresh chat screen from the intent the app started, so the card is read from
        // what the chat itself loads rather than from the sending screen.
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class, chatIntent).setup().get();
        // The panel is a private field of MessageFragment, so it is read by reflection and cast to
        // the app's panel subclass to reach its items list.
        Field field = MessageFragment.class.getDeclaredField("messageListPanel");
        field.setAccessible(true);
        MyMessageListPanelEx panel = (MyMessageListPanelEx) field.get(chat.getMessageFragment());
        // Waits until a message with an attachment of the wanted kind is loaded; the return below
        // takes the first such message, so text messages already in the same chat are skipped.
        waitWithClock(() -> panel.items.stream().anyMatch(m -> kind.isInstance(m.getAttachment())));
        return (NewCustomAttachment) panel.items.stream().filter(m -> kind.isInstance(m.getAttachment())).findFirst().get().getAttachment();
    }

    /** 王老师 accepts 小明's friend request; 小明 signs in again. */
    private static ActivityMain friendsWithWang() throws Exception {
        // User 1 sends a friend request to id 101, then user 101 reads the pending requests and
        // accepts the first one, which assumes that request is the only one pending.
        signIn("13800000001");
        ServerTestApp.post("Personal/AddFriend", "login_id=" + AccountInfo.getLoginId() + "&id=101&info=hi");
        signIn("13900000101");
        String invite = ServerTestApp.post("Personal/FriendTmp", "login_id=" + AccountInfo.getLoginId()).getJSONArray("data").getJSONObject(0).getString("id");
        ServerTestApp.post("Personal/FriendSuccess", "login_id=" + AccountInfo.getLoginId() + "&tmpid=" + invite);
        // Ends signed in as user 1, so the caller's screens and posts run as that user.
        return signIn("13800000001");
    }

    @Test
    public void anArticleSharedIntoAChatShowsItsCardThere() throws Exception {
        ActivityMain main = signIn("13800000001");
        // 李老师 wrote to 小明 before, so the chat picker lists him among the recent chats.
        ImServer.sendMessage(AccountInfo.getCloudIdPrefix() + "102", MessageBuilder.createTextMessage(ImServer.get().currentAccount(), SessionTypeEnum.P2P, "你好"));
        ActivityArticles articles = ArticlesAndSharingTest.headlines(main);
        tap(ArticlesAndSharingTest.rowWithText(ArticlesAndSharingTest.columnList(articles, 0), "英国签证材料清单"));
        // The detail screen is built from the intent the row tap queued, since Robolectric records
        // activity starts without launching them.
        ActivityArticleDetail detail = Robolectric.buildActivity(ActivityArticleDetail.class, nextStarted(ActivityArticleDetail.class)).setup().get();
        waitWithClock(() -> detail.findViewById(R.id.iv_bottom_share).isShown());
        tap(detail, R.id.iv_bottom_share);
        ActivityShare share = Robolectric.buildActivity(ActivityShare.class, nextStarted(ActivityShare.class)).setup().get();
        // Runs pending main-thread work so the share sheet's dialog is showing before it is
        // searched for its chat entry.
        shadowOf(Looper.getMainLooper()).idle();
        tap(ArticlesAndSharingTest.withText(AccountSteps.dialogViewShowing("聊天"), "聊天"));
        ActivityShareRecentContacts chats = Robolectric.buildActivity(ActivityShareRecentContacts.class, nextStarted(ActivityShareRecentContacts.class)).setup().get();
        tapContact(chats.findViewById(R.id.recycler_invitation_recent_contacts), "李老师");
        tap(chats, R.id.btn_send);
        // The success toast marks the end of the send; the enter-the-chat prompt is looked for
        // only after it.
        waitWithClock(() -> ShadowToast.showedToast("分享成功"));

        // "Enter the chat?": the chat with 李老师 shows the article's card, which opens the article.
        enterTheChat();
        Intent chat = nextStarted(P2PMessageActivity.class);
        // The opened chat is keyed by the receiver's cloud id, the prefix plus 102, which checks
        // that the card went to the picked contact.
        assertEquals(AccountInfo.getCloudIdPrefix() + "102", chat.getStringExtra("account"));
        NewCustomAttachment card = cardInChat(StickerShareAttachment.class, chat);
        assertEquals("英国签证材料清单", card.getValue().getString("title"));
        // The card's value JSON carries the article's title and its id under "tid", 202 for this
        // article.
        assertEquals("202", card.getValue().getString("tid"));
    }

    /** The chat picker for article 203, reached by a tap on the share sheet's 聊天 under the article. */
    private static ActivityShareRecentContacts chatPickerOfTheExamArticle(ActivityMain main) throws Exception {
        ActivityArticles articles = ArticlesAndSharingTest.headlines(main);
        tap(ArticlesAndSharingTest.rowWithText(ArticlesAndSharingTest.columnList(articles, 0), "托福口语提分技巧"));
        ActivityArticleDetail detail = Robolectric.buildActivity(ActivityArticleDetail.class, nextStarted(ActivityArticleDetail.class)).setup().get();
        waitWithClock(() -> detail.findViewById(R.id.iv_bottom_share).isShown());
        tap(detail, R.id.iv_bottom_share);
        // The share screen is built but not kept: only the dialog that building it shows is used
        // afterwards.
        Robolectric.buildActivity(ActivityShare.class, nextStarted(ActivityShare.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        tap(ArticlesAndSharingTest.withText(AccountSteps.dialogViewShowing("聊天"), "聊天"));
        ActivityShareRecentContacts chats = Robolectric.buildActivity(ActivityShareRecentContacts.class, nextStarted(ActivityShareRecentContacts.class)).setup().get();
        // The server's answer shows the picker's search, contacts and my-groups entries.
        waitWithClock(() -> chats.findViewById(R.id.relativeLayout_myGroups).isShown());
        return chats;
    }

    @Test
    public void anArticleIsSharedToAUserFoundByTheChatPickersSearch() throws Exception {
        ActivityShareRecentContacts chats = chatPickerOfTheExamArticle(signIn("13800000001"));
        tap(chats, R.id.tv_invitation_recent_contacts_search);
        ActivityShareContactsSearch search = Robolectric.buildActivity(ActivityShareContactsSearch.class, nextStarted(ActivityShareContactsSearch.class)).setup().get();
        // slot_1 is the search box; calling onEditorAction with the search action runs the box's
        // editor-action handling as the keyboard's search key would, so no button is needed to
        // start the search.
        EditText box = search.findViewById(R.id.slot_1);
        box.setText("李老师");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        tapContact(search.findViewById(R.id.recycler_invitation_search), "李老师");
        tap(search, R.id.btn_send);
        enterTheChat();
        NewCustomAttachment card = cardInChat(StickerShareAttachment.class, nextStarted(P2PMessageActivity.class));
        assertEquals("托福口语提分技巧", card.getValue().getString("title"));
    }

    @Test
    public void anArticleIsSharedToAFriendPickedFromTheChatPickersContactList() throws Exception {
        // Starts from friendsWithWang because this test picks from the contact list, and id 101
        // must be user 1's friend to be listed there.
        ActivityShareRecentContacts chats = chatPickerOfTheExamArticle(friendsWithWang());
        tap(chats, R.id.relative_invitation_contacts_list);
        ActivityShareContactsList list = Robolectric.buildActivity(ActivityShareContactsList.class, nextStarted(ActivityShareContactsList.class)).setup().get();
        tapContact(list.findViewById(R.id.recycler_invitation_contacts_list), "王老师");
        tap(list, R.id.btn_send);
        enterTheChat();
        // 203 is the id of the article that chatPickerOfTheExamArticle opens.
        assertEquals("203", cardInChat(StickerShareAttachment.class, nextStarted(P2PMessageActivity.class)).getValue().getString("tid"));
    }

    @Test
    public void anArticleIsSharedToAGroupPickedFromTheChatPickersMyGroups() throws Exception {
        ActivityShareRecentContacts chats = chatPickerOfTheExamArticle(signIn("13800000001"));
        tap(chats, R.id.relativeLayout_myGroups);
        ActivityMyGroups groups = Robolectric.buildActivity(ActivityMyGroups.class, nextStarted(ActivityMyGroups.class)).setup().get();
        tap(ArticlesAndSharingTest.rowWithText(groups.findViewById(R.id.recyclerView_groups), "美本申请交流群"));
        tap(groups, R.id.btn_send);
        // A group share opens no chat here, so the screen finishing is the sign that the send is
        // done.
        waitWithClock(groups::isFinishing);
        // The share is checked on the server instead: the first entry of group 501's share list
        // holds the article, with its id under "jumpId" rather than the "tid" that chat cards use.
        JSONObject shared = ServerTestApp.post("Authentication/groupChatShare", "login_id=" + AccountInfo.getLoginId() + "&groupId=501")
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals("托福口语提分技巧", shared.getString("title"));
        assertEquals("203", shared.getString("jumpId"));
    }

    @Test
    public void aTeacherSendsOneOfTheirArticlesFromTheChatsArticleList() throws Exception {
        // Signed in as teacher 101, sending to user 1, who is named by the "userId" extra below.
        ActivityMain main = signIn("13900000101");
        ActivitySendingArticles screen = Robolectric.buildActivity(ActivitySendingArticles.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivitySendingArticles.class).putExtra("userId", "1")).setup().get();
        ActivitySendingArticles.SendArticlesViewModel model = (ActivitySendingArticles.SendArticlesViewModel) screen.getViewModel();
        waitWithClock(() -> model.getArticles().size() == 1);
        assertEquals("美国本科选校的五个步骤", model.getArticles().get(0).getTitle().getValue());
        // The title bar's send text stays disabled until an article is picked; the tap below is
        // what enables it.
        assertEquals(Boolean.FALSE, model.getTitleBar().getRightTextIsEnabled().getValue());
        tapRow(screen, "美国本科选校的五个步骤");
        assertEquals(Boolean.TRUE, model.getTitleBar().getRightTextIsEnabled().getValue());
        tap(screen, R.id.btn_send);
        waitWithClock(screen::isFinishing);
        waitWithClock(() -> ShadowToast.showedToast("分享成功"));
        // The chat with 小明 shows the article's card.
        SessionHelper.startP2PSession(main, AccountInfo.getCloudIdPrefix() + "1");
        assertEquals("201", cardInChat(StickerShareAttachment.class, nextStarted(P2PMessageActivity.class)).getValue().getString("tid"));
    }

    @Test
    public void theLastArticleOfTheChatsArticleListShowsItsSelectionMarkOnceTapped() throws Exception {
        signIn("13900000101");
        ActivitySendingArticles screen = Robolectric.buildActivity(ActivitySendingArticles.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivitySendingArticles.class).putExtra("userId", "1")).setup().get();
        tapRow(screen, "美国本科选校的五个步骤");
        // The list's only article is its last one, which hides its divider and not its mark.
        app.databinding.SendingArticleItemBinding row = androidx.databinding.DataBindingUtil.findBinding(
                ArticlesAndSharingTest.withText(screen.findViewById(android.R.id.content), "美国本科选校的五个步骤"));
        // The row's binding comes from findBinding on its title view, which returns the binding of
        // the row layout that holds it; the mark must be both shown and in its selected state.
        assertTrue(row.selectedIcon.isShown() && row.selectedIcon.isSelected());
    }

    @Test
    public void aStrategyIsSentFromTheChatsStrategyList() throws Exception {
        ActivityMain main = signIn("13800000001");
        // Signed in as user 1 and opening the strategies for user 101, so the sent card lands in
        // the chat with 101.
        ActivityStrategyList screen = Robolectric.buildActivity(ActivityStrategyList.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityStrategyList.class).putExtra("userId", "101")).setup().get();
        ActivityStrategyList.StrategyViewModel model = (ActivityStrategyList.StrategyViewModel) screen.getViewModel();
        waitWithClock(() -> model.getStrategyItems().size() == 1);
        // Strategy rows show no text to search by, so the only strategy is tapped at position 0
        // once the model holds exactly one item.
        tapRowAt(screen, 0);
        tap(screen, R.id.btn_send);
        waitWithClock(screen::isFinishing);
        SessionHelper.startP2PSession(main, AccountInfo.getCloudIdPrefix() + "101");
        NewCustomAttachment card = cardInChat(StrategyAttachment.class, nextStarted(P2PMessageActivity.class));
        // Strategy cards carry their id under "handbookId", 601 here, rather than "tid".
        assertEquals("601", card.getValue().getString("handbookId"));
        assertEquals("美本申请时间线", card.getValue().getString("title"));
    }

    @Test
    public void aFriendPickedFromTheMentionPickersContactListIsMentionedInTheComment() throws Exception {
        ActivityMain main = friendsWithWang();
        ActivityArticleDetail detail = collegeArticle(main);
        View sheet = commentSheet(detail);
        mentionFromTheContactList(detail, sheet, "王老师");
        EditText input = sheet.findViewById(R.id.et_comment_content);
        // The picked friend's name goes into the comment box with an @ in front and nothing else.
        assertEquals("@王老师", input.getText().toString());
        input.getText().append(" 谢谢");
        tap(sheet.findViewById(R.id.tv_send));
        // Waits until slot_16 reads "1" before asking the server for the article's comments, so
        // the query runs after the post.
        ServerTestApp.waitFor(() -> "1".contentEquals(((TextView) detail.findViewById(R.id.slot_16)).getText()));
        // The server keeps the mention wrapped in a coloured font tag, with the typed text after
        // it unchanged, so the stored HTML is compared exactly.
        assertEquals("<font color=\"#1582E8\">@王老师</font> 谢谢", ServerTestApp.post("Forum/ForumComment", "login_id=" + AccountInfo.getLoginId() + "&tid=201")
                .getJSONArray("data").getJSONObject(0).getString("content"));
    }

    @Test
    public void aFriendWhoseIdLiesInsideAnAlreadyMentionedFriendsIdCanStillBePicked() throws Exception {
        // 李老师 is friends with 小明 (id 1) and 王老师 (id 101); 小明 wrote to 李老师, so the @ picker
        // lists him among the recent chats too.
        for (String mobile : new String[] {"13800000001", "13900000101"}) {
            // Users 1 and 101 each send a friend request to id 102.
            signIn(mobile);
            ServerTestApp.post("Personal/AddFriend", "login_id=" + AccountInfo.getLoginId() + "&id=102&info=hi");
        }
        signIn("13900000102");
        org.json.JSONArray invites = ServerTestApp.post("Personal/FriendTmp", "login_id=" + AccountInfo.getLoginId()).getJSONArray("data");
        // Accepts every pending request by its "id", two here, rather than only the first as
        // friendsWithWang does, so user 102 ends up friends with both.
        for (int i = 0; i < invites.length(); i++) {
            ServerTestApp.post("Personal/FriendSuccess", "login_id=" + AccountInfo.getLoginId() + "&tmpid=" + invites.getJSONObject(i).getString("id"));
        }
        ActivityMain main = signIn("13900000102");
        ImServer.sendMessage(AccountInfo.getCloudIdPrefix() + "1", MessageBuilder.createTextMessage(ImServer.get().currentAccount(), SessionTypeEnum.P2P, "你好"));
        ActivityArticleDetail detail = collegeArticle(main);
        View sheet = commentSheet(detail);
        // 李老师's comment on an article mentions 王老师.
        mentionFromTheContactList(detail, sheet, "王老师");
        // Tapped again, @ passes "101" on: 小明 (id 1) can still be picked in the recent chats ...
        tap(sheet.findViewById(R.id.iv_comment_at));
        Intent pick = nextStarted(ActivityChoiceRemindRecentContacts.class);
        // "alreadySelected" holds the ids mentioned so far, "101". Since "1" appears inside "101",
        // user 1 stays listed and pickable only if the picker compares whole ids.
        assertEquals("101", pick.getStringExtra("alreadySelected"));
        ActivityChoiceRemindRecentContacts recent = Robolectric.buildActivity(ActivityChoiceRemindRecentContacts.class, pick).setup().get();
        tapContact(recent.findViewById(R.id.recycler_invitation_recent_contacts), "小明");
        tap(recent, R.id.btn_send);
        // The picker's result carries the picks as a serialized list of maps under "selectdata",
        // each map holding the contact's "id".
        java.util.List<?> picked = (java.util.List<?>) shadowOf(recent).getResultIntent().getSerializableExtra("selectdata");
        assertEquals("1", ((java.util.Map<?, ?>) picked.get(0)).get("id"));
        // ... (that pick is not handed back, so the next @ passes "101" again) and in the contact
        // list, and the comment then mentions both.
        mentionFromTheContactList(detail, sheet, "小明");
        // The two mentions sit back to back in the box, with no space between them.
        assertEquals("@王老师@小明", ((EditText) sheet.findViewById(R.id.et_comment_content)).getText().toString());
    }

    /** The headlines' "美国本科选校的五个步骤", opened from its row. */
    private static ActivityArticleDetail collegeArticle(ActivityMain main) throws Exception {
        ActivityArticles articles = ArticlesAndSharingTest.headlines(main);
        tap(ArticlesAndSharingTest.rowWithText(ArticlesAndSharingTest.columnList(articles, 0), "美国本科选校的五个步骤"));
        return Robolectric.buildActivity(ActivityArticleDetail.class, nextStarted(ActivityArticleDetail.class)).setup().get();
    }

    /** The comment sheet that a tap on the article's comment box opens. */
    private static View commentSheet(ActivityArticleDetail detail) throws InterruptedException {
        // Waits for the comment box to show, then idles the main looper so the sheet's dialog is
        // up before it is looked up by its input's id.
        waitWithClock(() -> detail.findViewById(R.id.tv_bottom_edit_comment).isShown());
        tap(detail, R.id.tv_bottom_edit_comment);
        shadowOf(Looper.getMainLooper()).idle();
        return AccountSteps.dialogViewWith(R.id.et_comment_content);
    }

    /** A tap on the comment's @, then the picker's contact list, where the name is picked and sent back to the comment. */
    private static void mentionFromTheContactList(ActivityArticleDetail detail, View sheet, String name) throws Exception {
        // The @ tap starts the recent-contacts picker; from there, the contact list is a second
        // picker started for a result.
        tap(sheet.findViewById(R.id.iv_comment_at));
        Intent pick = nextStarted(ActivityChoiceRemindRecentContacts.class);
        ActivityChoiceRemindRecentContacts recent = Robolectric.buildActivity(ActivityChoiceRemindRecentContacts.class, pick).setup().get();
        tap(recent, R.id.relative_invitation_contacts_list);
        Intent all = nextStarted(ActivityChoiceRemind.class);
        ActivityChoiceRemind contacts = Robolectric.buildActivity(ActivityChoiceRemind.class, all).setup().get();
        tapContact(find(contacts.findViewById(android.R.id.content), RecyclerView.class), name);
        tap(contacts, R.id.btn_send);
        // Each picker must have finished after its send for its result code and intent to be ready
        // to pass on.
        assertTrue(contacts.isFinishing());
        // Robolectric does not carry results between activities, so the contact list's result is
        // delivered by hand to the recent-contacts picker under the intent that started the list;
        // that picker then finishes with its own result.
        shadowOf(recent).receiveResult(all, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        assertTrue(recent.isFinishing());
        // That result goes to the article screen under the intent that started the recent picker,
        // and the idle lets the screen put the name into the comment box before the caller reads
        // it.
        shadowOf(detail).receiveResult(pick, shadowOf(recent).getResultCode(), shadowOf(recent).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
