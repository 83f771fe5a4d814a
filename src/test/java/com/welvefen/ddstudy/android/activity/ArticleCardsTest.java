package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.WeakViewHolder;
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
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Article and strategy cards that reach a chat (shared from an article, sent from the chat's
 * article and strategy lists), and the @ picker of an article's comment, against the stand-in
 * server and the IM stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class ArticleCardsTest {

    private static ActivityMain signIn(String mobile) throws Exception {
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        ActivityLoginFirst.LoginViewModel model = (ActivityLoginFirst.LoginViewModel) login.getViewModel();
        model.getPrivacyAgreed().setValue(true);
        model.getLoginAccount().setValue(mobile);
        model.getPassword().setValue("123456");
        model.onClick(R.id.textView_login);
        ServerTestApp.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, shadowOf(login).getNextStartedActivity()).setup().get();
        waitFor(() -> ImServer.get().currentAccount() != null);
        return main;
    }

    /** Like ServerTestApp.waitFor, with the main looper's clock running on for the app's delayed tasks. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the app");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static Intent nextStarted(Class<? extends Activity> screen) throws Exception {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) return intent;
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    private static WeakViewHolder click(int id) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setId(id);
        return new WeakViewHolder(view);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap on a row of the screen's list, as its row binding takes it. */
    private static void tapRow(Activity screen, int position) {
        RecyclerView list = find(screen.findViewById(android.R.id.content), RecyclerView.class);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    /** The card of the given kind in a chat screen's list. */
    private static NewCustomAttachment cardInChat(Class<? extends NewCustomAttachment> kind, Intent chatIntent) throws Exception {
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class, chatIntent).setup().get();
        Field field = MessageFragment.class.getDeclaredField("messageListPanel");
        field.setAccessible(true);
        MyMessageListPanelEx panel = (MyMessageListPanelEx) field.get(chat.getMessageFragment());
        waitFor(() -> panel.items.stream().anyMatch(m -> kind.isInstance(m.getAttachment())));
        return (NewCustomAttachment) panel.items.stream().filter(m -> kind.isInstance(m.getAttachment())).findFirst().get().getAttachment();
    }

    /** 王老师 accepts 小明's friend request; 小明 signs in again. */
    private static ActivityMain friendsWithWang() throws Exception {
        signIn("13800000001");
        ServerTestApp.post("Personal/AddFriend", "login_id=" + AccountInfo.getLoginId() + "&id=101&info=hi");
        signIn("13900000101");
        String invite = ServerTestApp.post("Personal/FriendTmp", "login_id=" + AccountInfo.getLoginId()).getJSONArray("data").getJSONObject(0).getString("id");
        ServerTestApp.post("Personal/FriendSuccess", "login_id=" + AccountInfo.getLoginId() + "&tmpid=" + invite);
        return signIn("13800000001");
    }

    @Test
    public void anArticleSharedIntoAChatShowsItsCardThere() throws Exception {
        ActivityMain main = signIn("13800000001");
        ActivityArticleDetail detail = Robolectric.buildActivity(ActivityArticleDetail.class,
                new Intent(main, ActivityArticleDetail.class).putExtra("id", "202")).setup().get();
        ActivityArticleDetail.ArticleDetailViewModel article = (ActivityArticleDetail.ArticleDetailViewModel) detail.getViewModel();
        ServerTestApp.waitFor(() -> article.items.size() > 1);
        article.onClick(R.id.iv_bottom_share);
        ActivityShare share = Robolectric.buildActivity(ActivityShare.class, nextStarted(ActivityShare.class)).setup().get();
        ActivityShare.ShareViewModel sheet = (ActivityShare.ShareViewModel) share.getViewModel();
        sheet.shareDialog.onItemClicked(0, sheet.shareDialog.items.get(0));
        ActivityShareRecentContacts chats = Robolectric.buildActivity(ActivityShareRecentContacts.class, nextStarted(ActivityShareRecentContacts.class)).setup().get();
        ActivityShareRecentContacts.ShareRecentContactsViewModel picks = (ActivityShareRecentContacts.ShareRecentContactsViewModel) chats.getViewModel();
        picks.select("102");
        picks.onClick(R.id.btn_send);
        ServerTestApp.waitFor(() -> Boolean.TRUE.equals(picks.canConfirm.getValue()));
        waitFor(() -> ShadowToast.showedToast("分享成功"));

        // "Enter the chat?": the chat with 李老师 shows the article's card, which opens the article.
        picks.dialogViewModel.onRightClicked();
        Intent chat = nextStarted(P2PMessageActivity.class);
        assertEquals(AccountInfo.getCloudIdPrefix() + "102", chat.getStringExtra("account"));
        NewCustomAttachment card = cardInChat(StickerShareAttachment.class, chat);
        assertEquals("英国签证材料清单", card.getValue().getString("title"));
        assertEquals("202", card.getValue().getString("tid"));
    }

    @Test
    public void anArticleIsSharedToAUserFoundByTheChatPickersSearch() throws Exception {
        ActivityMain main = signIn("13800000001");
        ActivityShareRecentContacts chats = Robolectric.buildActivity(ActivityShareRecentContacts.class,
                new Intent(main, ActivityShareRecentContacts.class).putExtra("type", 1).putExtra("articleId", "203")).setup().get();
        ((ActivityShareRecentContacts.ShareRecentContactsViewModel) chats.getViewModel()).onClick(R.id.tv_invitation_recent_contacts_search);
        ActivityShareContactsSearch search = Robolectric.buildActivity(ActivityShareContactsSearch.class, nextStarted(ActivityShareContactsSearch.class)).setup().get();
        ActivityShareContactsSearch.SearchViewModel model = (ActivityShareContactsSearch.SearchViewModel) search.getViewModel();
        model.searchText.setValue("李老师");
        model.search();
        waitFor(() -> model.contacts.size() == 1);
        assertEquals("李老师", model.contacts.get(0).subtitle.getValue());
        model.contacts.get(0).onClick(0);
        model.onClick(R.id.btn_send);
        waitFor(() -> Boolean.TRUE.equals(model.canConfirm.getValue()));
        model.dialogViewModel.onRightClicked();
        NewCustomAttachment card = cardInChat(StickerShareAttachment.class, nextStarted(P2PMessageActivity.class));
        assertEquals("托福口语提分技巧", card.getValue().getString("title"));
    }

    @Test
    public void anArticleIsSharedToAFriendPickedFromTheChatPickersContactList() throws Exception {
        ActivityMain main = friendsWithWang();
        ActivityShareRecentContacts chats = Robolectric.buildActivity(ActivityShareRecentContacts.class,
                new Intent(main, ActivityShareRecentContacts.class).putExtra("type", 1).putExtra("articleId", "202")).setup().get();
        ((ActivityShareRecentContacts.ShareRecentContactsViewModel) chats.getViewModel()).onClick(R.id.relative_invitation_contacts_list);
        ActivityShareContactsList list = Robolectric.buildActivity(ActivityShareContactsList.class, nextStarted(ActivityShareContactsList.class)).setup().get();
        ActivityShareContactsList.ShareContactsViewModel model = (ActivityShareContactsList.ShareContactsViewModel) list.getViewModel();
        waitFor(() -> model.items.size() == 1);
        assertEquals("王老师", model.items.get(0).subtitle.getValue());
        model.items.get(0).onClick(0);
        model.onClick(R.id.btn_send);
        waitFor(() -> Boolean.TRUE.equals(model.canConfirm.getValue()));
        model.dialogViewModel.onRightClicked();
        assertEquals("202", cardInChat(StickerShareAttachment.class, nextStarted(P2PMessageActivity.class)).getValue().getString("tid"));
    }

    @Test
    public void aTeacherSendsOneOfTheirArticlesFromTheChatsArticleList() throws Exception {
        ActivityMain main = signIn("13900000101");
        ActivitySendingArticles screen = Robolectric.buildActivity(ActivitySendingArticles.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivitySendingArticles.class).putExtra("userId", "1")).setup().get();
        ActivitySendingArticles.SendArticlesViewModel model = (ActivitySendingArticles.SendArticlesViewModel) screen.getViewModel();
        waitFor(() -> model.getArticles().size() == 1);
        assertEquals("美国本科选校的五个步骤", model.getArticles().get(0).getTitle().getValue());
        assertEquals(Boolean.FALSE, model.getTitleBar().getRightTextIsEnabled().getValue());
        tapRow(screen, 0);
        assertEquals(Boolean.TRUE, model.getTitleBar().getRightTextIsEnabled().getValue());
        model.getTitleBar().onClick(click(R.id.btn_send));
        waitFor(screen::isFinishing);
        waitFor(() -> ShadowToast.showedToast("分享成功"));
        // The chat with 小明 shows the article's card.
        SessionHelper.startP2PSession(main, AccountInfo.getCloudIdPrefix() + "1");
        assertEquals("201", cardInChat(StickerShareAttachment.class, nextStarted(P2PMessageActivity.class)).getValue().getString("tid"));
    }

    @Test
    public void aStrategyIsSentFromTheChatsStrategyList() throws Exception {
        ActivityMain main = signIn("13800000001");
        ActivityStrategyList screen = Robolectric.buildActivity(ActivityStrategyList.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityStrategyList.class).putExtra("userId", "101")).setup().get();
        ActivityStrategyList.StrategyViewModel model = (ActivityStrategyList.StrategyViewModel) screen.getViewModel();
        waitFor(() -> model.getStrategyItems().size() == 1);
        tapRow(screen, 0);
        model.getTitleBarViewModel().onClick(click(R.id.btn_send));
        waitFor(screen::isFinishing);
        SessionHelper.startP2PSession(main, AccountInfo.getCloudIdPrefix() + "101");
        NewCustomAttachment card = cardInChat(StrategyAttachment.class, nextStarted(P2PMessageActivity.class));
        assertEquals("601", card.getValue().getString("handbookId"));
        assertEquals("美本申请时间线", card.getValue().getString("title"));
    }

    @Test
    public void aFriendPickedFromTheMentionPickersContactListIsMentionedInTheComment() throws Exception {
        ActivityMain main = friendsWithWang();
        ActivityArticleDetail detail = Robolectric.buildActivity(ActivityArticleDetail.class,
                new Intent(main, ActivityArticleDetail.class).putExtra("id", "201")).setup().get();
        ActivityArticleDetail.ArticleDetailViewModel article = (ActivityArticleDetail.ArticleDetailViewModel) detail.getViewModel();
        ServerTestApp.waitFor(() -> article.items.size() > 1);
        article.onClick(R.id.tv_bottom_edit_comment);
        article.commentInput.onClick(click(R.id.iv_comment_at));
        Intent pick = nextStarted(ActivityChoiceRemindRecentContacts.class);
        ActivityChoiceRemindRecentContacts recent = Robolectric.buildActivity(ActivityChoiceRemindRecentContacts.class, pick).setup().get();
        ((ActivityChoiceRemindRecentContacts.ChoiceRemindViewModel) recent.getViewModel()).onClick(R.id.relative_invitation_contacts_list);
        Intent all = nextStarted(ActivityChoiceRemind.class);
        ActivityChoiceRemind contacts = Robolectric.buildActivity(ActivityChoiceRemind.class, all).setup().get();
        ActivityChoiceRemind.ChoiceRemindViewModel people = (ActivityChoiceRemind.ChoiceRemindViewModel) contacts.getViewModel();
        waitFor(() -> people.selectedItems.size() == 1);
        assertEquals("王老师", people.selectedItems.get(0).subtitle.getValue());
        people.selectedItems.get(0).onClick(0);
        people.onClick(R.id.btn_send);
        assertTrue(contacts.isFinishing());
        shadowOf(recent).receiveResult(all, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        assertTrue(recent.isFinishing());
        shadowOf(detail).receiveResult(pick, shadowOf(recent).getResultCode(), shadowOf(recent).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("@王老师", detail.inputBinding.mentionInput.getText().toString());
        detail.inputBinding.mentionInput.getText().append(" 谢谢");
        article.commentInput.onClick(click(R.id.tv_send));
        ServerTestApp.waitFor(() -> "1".equals(article.replyCountText.getValue()));
        assertEquals("<font color=\"#1582E8\">@王老师</font> 谢谢", ServerTestApp.post("Forum/ForumComment", "login_id=" + AccountInfo.getLoginId() + "&tid=201")
                .getJSONArray("data").getJSONObject(0).getString("content"));
    }

    @Test
    public void aContactPickedInTheMentionPickerIsMentionedInTheSentComment() throws Exception {
        ActivityMain main = signIn("13800000001");
        // 王老师 wrote to 小明 before, so the picker lists him among the recent chats.
        ImServer.sendMessage(AccountInfo.getCloudIdPrefix() + "101", MessageBuilder.createTextMessage(ImServer.get().currentAccount(), SessionTypeEnum.P2P, "你好"));
        ActivityArticleDetail detail = Robolectric.buildActivity(ActivityArticleDetail.class,
                new Intent(main, ActivityArticleDetail.class).putExtra("id", "203")).setup().get();
        ActivityArticleDetail.ArticleDetailViewModel article = (ActivityArticleDetail.ArticleDetailViewModel) detail.getViewModel();
        ServerTestApp.waitFor(() -> article.items.size() > 1);
        article.onClick(R.id.tv_bottom_edit_comment);
        article.commentInput.onClick(click(R.id.iv_comment_at));
        Intent pick = nextStarted(ActivityChoiceRemindRecentContacts.class);
        ActivityChoiceRemindRecentContacts picker = Robolectric.buildActivity(ActivityChoiceRemindRecentContacts.class, pick).setup().get();
        ActivityChoiceRemindRecentContacts.ChoiceRemindViewModel people = (ActivityChoiceRemindRecentContacts.ChoiceRemindViewModel) picker.getViewModel();
        waitFor(() -> people.selectedItems.stream().anyMatch(i -> "101".equals(i.itemId)));
        people.selectedItems.stream().filter(i -> "101".equals(i.itemId)).findFirst().get().onClick(0);
        people.onClick(R.id.btn_send);
        assertTrue(picker.isFinishing());
        shadowOf(detail).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("@王老师", detail.inputBinding.mentionInput.getText().toString());

        detail.inputBinding.mentionInput.getText().append(" 说得对");
        article.commentInput.onClick(click(R.id.tv_send));
        ServerTestApp.waitFor(() -> "1".equals(article.replyCountText.getValue()));
        JSONObject comment = ServerTestApp.post("Forum/ForumComment", "login_id=" + AccountInfo.getLoginId() + "&tid=203")
                .getJSONArray("data").getJSONObject(0);
        assertEquals("<font color=\"#1582E8\">@王老师</font> 说得对", comment.getString("content"));
    }
}
