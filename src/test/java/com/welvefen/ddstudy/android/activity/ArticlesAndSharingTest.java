package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import app.share.wechat.WeChatManager;
import app.ui.base.WeakViewHolder;
import app.ui.callbacks2.ImagePreviewActivity2;
import app.util.AccountInfo;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;
import com.welvefen.ddstudy.android.fragments.FragmentArticles;
import com.welvefen.ddstudy.wxapi.WXEntryActivity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The headlines tab, an article's like, comment and share, and WeChat's answer to a sign-in
 * request, for a user who signed in through the login screen, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class ArticlesAndSharingTest {

    private static ActivityMain signIn() throws Exception {
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        ActivityLoginFirst.LoginViewModel model = (ActivityLoginFirst.LoginViewModel) login.getViewModel();
        model.getPrivacyAgreed().setValue(true);
        model.getLoginAccount().setValue("13800000001");
        model.getPassword().setValue("123456");
        model.onClick(R.id.textView_login);
        ServerTestApp.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(ActivityMain.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    private static Intent nextStarted(Activity... activities) throws Exception {
        ServerTestApp.waitFor(() -> java.util.Arrays.stream(activities).anyMatch(a -> shadowOf(a).peekNextStartedActivity() != null));
        for (Activity a : activities) if (shadowOf(a).peekNextStartedActivity() != null) return shadowOf(a).getNextStartedActivity();
        return null;
    }

    private static WeakViewHolder click(int id) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setId(id);
        return new WeakViewHolder(view);
    }

    @Test
    public void anArticleOfTheHeadlinesIsLikedCommentedWithAMentionAndSharedToAChat() throws Exception {
        ActivityMain main = signIn();
        ActivityController<ActivityArticles> tab = Robolectric.buildActivity(ActivityArticles.class, new Intent(main, ActivityArticles.class));
        shadowOf(tab.get()).setParent(main);
        ActivityArticles articles = tab.setup().get();
        FragmentArticles.ArticlesViewModel columns = articles.fragment.getViewModel();
        ServerTestApp.waitFor(() -> !columns.getForumTabs().isEmpty() && columns.getForumTabs().get(0).getArticles().size() >= 3);
        FragmentArticles.ArticleViewModel first = (FragmentArticles.ArticleViewModel) columns.getForumTabs().get(0).getArticles().get(0);
        assertEquals("美国本科选校的五个步骤", String.valueOf(first.getTitle().getValue()));

        first.openDetail();
        Intent detailIntent = nextStarted(articles, main);
        assertEquals("201", detailIntent.getStringExtra("id"));
        ActivityArticleDetail detail = Robolectric.buildActivity(ActivityArticleDetail.class, detailIntent).setup().get();
        ActivityArticleDetail.ArticleDetailViewModel article = (ActivityArticleDetail.ArticleDetailViewModel) detail.getViewModel();
        ServerTestApp.waitFor(() -> article.items.size() > 1);
        assertEquals("美国本科选校的五个步骤", article.title.getValue());

        ActivityArticleDetail.ArticleActionItemViewModel actions = (ActivityArticleDetail.ArticleActionItemViewModel) article.items.get(1);
        actions.onClick(R.id.linear_share_praise);
        ServerTestApp.waitFor(() -> "1".equals(actions.likeCountText.getValue()));
        assertTrue(actions.isLikedState.getValue());

        // The comment sheet: an empty comment can't be sent; the @ picker hands back a contact.
        article.onClick(R.id.tv_bottom_edit_comment);
        article.commentInput.message.setValue("");
        assertFalse(article.commentInput.sendEnabled.getValue());
        article.commentInput.onClick(click(R.id.iv_comment_at));
        Intent picker = nextStarted(detail);
        assertEquals(ActivityChoiceRemindRecentContacts.class.getName(), picker.getComponent().getClassName());
        HashMap<String, String> teacher = new HashMap<>();
        teacher.put("id", "101");
        teacher.put("nickname", "王老师");
        shadowOf(detail).receiveResult(picker, 53, new Intent().putExtra("selectdata", new ArrayList<>(java.util.List.of(teacher))));
        article.commentInput.message.setValue("@王老师 写得好");
        assertTrue(article.commentInput.sendEnabled.getValue());
        article.commentInput.onClick(click(R.id.tv_send));
        ServerTestApp.waitFor(() -> "1".equals(article.replyCountText.getValue()));
        JSONObject comment = ServerTestApp.post("Forum/ForumComment", "login_id=" + AccountInfo.getLoginId() + "&tid=201")
                .getJSONArray("data").getJSONObject(0);
        assertEquals("<font color=\"#1582E8\">@王老师</font> 写得好", comment.getString("content"));
        ActivityArticleDetail.CommentItemViewModel mine = (ActivityArticleDetail.CommentItemViewModel) article.items.get(article.relatedCount + 2);
        assertEquals(comment.getString("id"), mine.commentId);

        // Share into a chat: the share sheet's chat item opens the chat picker for this article.
        article.onClick(R.id.iv_bottom_share);
        ActivityShare share = Robolectric.buildActivity(ActivityShare.class, nextStarted(detail)).setup().get();
        ActivityShare.ShareViewModel sheet = (ActivityShare.ShareViewModel) share.getViewModel();
        sheet.shareDialog.onItemClicked(0, sheet.shareDialog.items.get(0));
        Intent pickChat = nextStarted(share);
        assertEquals("201", pickChat.getStringExtra("articleId"));
        ActivityShareRecentContacts chats = Robolectric.buildActivity(ActivityShareRecentContacts.class, pickChat).setup().get();
        ActivityShareRecentContacts.ShareRecentContactsViewModel picks = (ActivityShareRecentContacts.ShareRecentContactsViewModel) chats.getViewModel();
        picks.select("101");
        picks.onClick(R.id.btn_send);
        ServerTestApp.waitFor(() -> Boolean.TRUE.equals(picks.canConfirm.getValue()));
        picks.onRightClicked();
        Intent chat = nextStarted(chats);
        assertEquals(AccountInfo.getCloudIdPrefix() + "101", chat.getStringExtra("account"));

        // Deleting one's own comment, once confirmed, removes it from the page and the server.
        mine.onClick(R.id.textView_delete);
        article.deleteDialog.onRightClicked();
        ServerTestApp.waitFor(() -> !article.items.contains(mine));
        assertFalse(article.showReplyCount.getValue());
        assertEquals(0, ServerTestApp.post("Forum/ForumComment", "login_id=" + AccountInfo.getLoginId() + "&tid=201").getJSONArray("data").length());
    }

    @Test
    public void aComplaintWithATickedReasonIsAcceptedAndTheSuccessPageClosesTheForm() throws Exception {
        signIn();
        ActivityTousushenqing form = Robolectric.buildActivity(ActivityTousushenqing.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityTousushenqing.class).putExtra("id", "202").putExtra("title", "英国签证材料清单")).setup().get();
        ((CheckBox) form.adapter.getView(4, null, form.gridView)).setChecked(true);
        form.findViewById(R.id.top_right_button_sec).performClick();
        Intent done = nextStarted(form);
        assertEquals(ActivityTousuchenggong.class.getName(), done.getComponent().getClassName());
        ActivityTousuchenggong success = Robolectric.buildActivity(ActivityTousuchenggong.class, done).setup().get();
        success.findViewById(R.id.btn_finishtohome).performClick();
        assertTrue(success.isFinishing());
        shadowOf(form).receiveResult(done, shadowOf(success).getResultCode(), shadowOf(success).getResultIntent());
        assertEquals(33, shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());
    }

    @Test
    public void anActionRecordsImagesArePreviewedAndTheRecordGoesToTheShareSheet() throws Exception {
        ActivityMain main = signIn();
        List<ImagePreviewActivity2.ImageInfo> images = Arrays.asList(new ImagePreviewActivity2.ImageInfo(ServerTestApp.server.url() + "/a.png", null, null, null, null),
                new ImagePreviewActivity2.ImageInfo(ServerTestApp.server.url() + "/b.png", null, null, null, null));
        ActivityUserActionsRecordImagePreview.ImagePreviewLauncher.launchFromActivity(main, images, "第一天的行动", 1, "9", null, null, null);
        ActivityUserActionsRecordImagePreview preview = Robolectric.buildActivity(ActivityUserActionsRecordImagePreview.class, nextStarted(main)).setup().get();
        ActivityUserActionsRecordImagePreview.ImagePreviewViewModel model = (ActivityUserActionsRecordImagePreview.ImagePreviewViewModel) preview.getViewModel();
        assertEquals(2, model.getImageItems().size());
        assertEquals("第一天的行动", String.valueOf(model.getDescriptionText().getValue()));
        model.onClick(R.id.textView_unfold);
        assertTrue(model.unfoldState.getValue());
        model.onClick(R.id.ib_more);
        Intent share = nextStarted(preview);
        assertEquals(ActivityShare.class.getName(), share.getComponent().getClassName());
        assertEquals("TAG_USER_ACTION_RECORD", share.getStringExtra("tag"));
        assertEquals("9", share.getStringExtra("shareId"));
    }

    @Test
    public void weChatsSignInAnswerBindsTheAccountsWeChat() throws Exception {
        signIn();
        ActivityPersonalInfoSettings2 settings = Robolectric.buildActivity(ActivityPersonalInfoSettings2.class).setup().get();
        ActivityPersonalInfoSettings2.PersonalInfoViewModel model = (ActivityPersonalInfoSettings2.PersonalInfoViewModel) settings.getViewModel();
        // WeChat isn't installed here: the callback stands as sendAuthRequest leaves it once WeChat takes the request.
        WeChatManager.getInstance().callback = new SoftReference<>(model);

        // WeChat's answer, as WeChat sends it to the app's entry screen.
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "wx-code-7";
        answer.state = "wechat_sdk_binding";
        answer.errCode = 0;
        Bundle extras = new Bundle();
        answer.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        Intent fromWeChat = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH)
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 0x27000D00).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000D00, "com.tencent.mm"));
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup().get();
        assertEquals("wx-code-7", WeChatManager.getInstance().pendingState);
        assertTrue(entry.isFinishing());
        ServerTestApp.waitFor(() -> model.getWechat().getValue() != null && "wx-code-7".contentEquals(model.getWechat().getValue()));
    }
}
