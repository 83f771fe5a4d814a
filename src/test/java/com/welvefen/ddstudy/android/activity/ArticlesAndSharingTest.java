package com.welvefen.ddstudy.android.activity;

import static com.welvefen.ddstudy.android.activity.AccountSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.welvefen.ddstudy.ServerTestApp.waitWithClock;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.local.ImServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import app.share.wechat.WeChatManager;
import app.ui.callbacks2.ImagePreviewActivity2;
import app.util.AccountInfo;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;
import com.welvefen.ddstudy.wxapi.WXEntryActivity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The headlines tab, an article's like, comment and share, and WeChat's answer to a sign-in
 * request, for a user who signed in through the login screen, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class ArticlesAndSharingTest {

    private static ActivityMain signIn() throws Exception {
        return signIn("13800000001");
    }

    private static ActivityMain signIn(String mobile) throws Exception {
        // Typed and tapped on the login screen (password mode).
        return AccountSteps.mainScreen(mobile);
    }

    static Intent nextStarted(Activity... activities) throws Exception {
        ServerTestApp.waitFor(() -> java.util.Arrays.stream(activities).anyMatch(a -> shadowOf(a).peekNextStartedActivity() != null));
        for (Activity a : activities) if (shadowOf(a).peekNextStartedActivity() != null) return shadowOf(a).getNextStartedActivity();
        return null;
    }

    /** The first shown view under root whose text (or, while it has none, its hint) is the given one. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && (text.contentEquals(((TextView) root).getText())
                || ((TextView) root).getText().length() == 0 && ((TextView) root).getHint() != null && text.contentEquals(((TextView) root).getHint()))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of a list showing the given text, once the list has laid it out (scrolling to it as a user would). */
    static View rowWithText(RecyclerView list, String text) throws InterruptedException {
        View[] row = new View[1];
        waitWithClock(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && withText(holder.itemView, text) != null) {
                    row[0] = holder.itemView;
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    /** The headlines tab, opened by a tap on the main screen's tab bar. */
    static ActivityArticles headlines(ActivityMain main) {
        tap(main, R.id.textView_tab_articles);
        // Robolectric runs no LocalActivityManager: the tab host holds the intent of the tab it shows.
        Intent shown = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        ActivityController<ActivityArticles> tab = Robolectric.buildActivity(ActivityArticles.class, shown);
        shadowOf(tab.get()).setParent(main);
        return tab.setup().get();
    }

    /** The list of the column page the headlines pager shows at the given position. */
    static RecyclerView columnList(ActivityArticles articles, int position) throws InterruptedException {
        RecyclerView pager = articles.findViewById(R.id.recyclerView_articles);
        waitWithClock(() -> pager.findViewHolderForAdapterPosition(position) != null);
        return pager.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.recyclerView);
    }

    @Test
    public void anArticleOfTheHeadlinesIsLikedCollectedCommentedWithAMentionAndSharedToAChat() throws Exception {
        ActivityMain main = signIn();
        waitWithClock(() -> ImServer.get().currentAccount() != null);
        // 王老师 wrote to 小明 before, so the pickers list him among the recent chats.
        ImServer.sendMessage(AccountInfo.getCloudIdPrefix() + "101", MessageBuilder.createTextMessage(ImServer.get().currentAccount(), SessionTypeEnum.P2P, "你好"));
        ActivityArticles articles = headlines(main);
        tap(rowWithText(columnList(articles, 0), "美国本科选校的五个步骤"));
        Intent detailIntent = nextStarted(articles, main);
        assertEquals("201", detailIntent.getStringExtra("id"));
        ActivityArticleDetail detail = Robolectric.buildActivity(ActivityArticleDetail.class, detailIntent).setup().get();
        View page = detail.getWindow().getDecorView();
        RecyclerView list = detail.findViewById(R.id.recycle);
        // The author's row at the top names 王老师 and, under him, his company.
        waitWithClock(() -> withText(page, "启明教育") != null);

        // Like, WeChat and collect.
        tap(rowWithText(list, "赞").findViewById(R.id.linear_share_praise));
        waitWithClock(() -> withText(page, "1") != null);
        assertTrue(page.findViewById(R.id.linear_share_praise).isSelected());
        // The action row's WeChat button: WeChat isn't installed here, and the user is told so.
        tap(page.findViewById(R.id.tv_share_wechat));
        waitWithClock(() -> ShadowToast.showedToast("您未安装微信或当前微信版本不支持!"));
        tap(detail, R.id.iv_bottom_collection);
        waitWithClock(() -> detail.findViewById(R.id.iv_bottom_collection).isSelected());

        // The comment sheet: empty, it can't be sent; its @ icon opens the picker, whose pick comes back as a mention.
        tap(detail, R.id.tv_bottom_edit_comment);
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = AccountSteps.dialogViewWith(R.id.et_comment_content);
        EditText input = sheet.findViewById(R.id.et_comment_content);
        assertFalse(sheet.findViewById(R.id.tv_send).isEnabled());
        // The first comment is for the author's eyes only: the first tap on 只给作者看 ticks it.
        tap(sheet.findViewById(R.id.tv_only_see_author));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.findViewById(R.id.tv_only_see_author).isSelected() && sheet.findViewById(R.id.iv_only_see_author).isSelected());
        tap(sheet.findViewById(R.id.iv_comment_at));
        Intent pick = nextStarted(detail);
        assertEquals(ActivityChoiceRemindRecentContacts.class.getName(), pick.getComponent().getClassName());
        ActivityChoiceRemindRecentContacts picker = Robolectric.buildActivity(ActivityChoiceRemindRecentContacts.class, pick).setup().get();
        // A contact's row is the box that holds the name.
        tap(withText(rowWithText(picker.findViewById(R.id.recycler_invitation_recent_contacts), "王老师"), "王老师"));
        tap(picker, R.id.btn_send);
        assertTrue(picker.isFinishing());
        shadowOf(detail).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("@王老师", input.getText().toString());
        input.getText().append(" 写得好");
        assertTrue(sheet.findViewById(R.id.tv_send).isEnabled());
        tap(sheet.findViewById(R.id.tv_send));
        waitWithClock(() -> "1".contentEquals(((TextView) detail.findViewById(R.id.slot_16)).getText()));

        // A second comment, typed plainly, for everyone: the sheet reopens with 只给作者看 unticked.
        tap(detail, R.id.tv_bottom_edit_comment);
        shadowOf(Looper.getMainLooper()).idle();
        input.setText("第二条评论");
        AccountSteps.settle(); // the text turns 发送 on at the next frame, before a finger lands
        assertFalse(sheet.findViewById(R.id.tv_only_see_author).isSelected());
        tap(sheet.findViewById(R.id.tv_send));
        waitWithClock(() -> "2".contentEquals(((TextView) detail.findViewById(R.id.slot_16)).getText()));
        JSONArray comments = ServerTestApp.post("Forum/ForumComment", "login_id=" + AccountInfo.getLoginId() + "&tid=201").getJSONArray("data");
        assertEquals(2, comments.length());
        assertEquals("<font color=\"#1582E8\">@王老师</font> 写得好", comments.getJSONObject(0).getString("content"));
        // 李老师, neither their writer nor the article's author, sees the second comment only.
        String other = ServerTestApp.post("Member/login", "mobile=13900000102&password=123456").getJSONObject("data").getString("login_id");
        JSONArray seen = ServerTestApp.post("Forum/ForumComment", "login_id=" + other + "&tid=201").getJSONArray("data");
        assertEquals(1, seen.length());
        assertEquals("第二条评论", seen.getJSONObject(0).getString("message"));

        // Both show on the page; deleting the second, once confirmed, removes it from the page and the server.
        rowWithText(list, "@王老师 写得好");
        tap(rowWithText(list, "第二条评论").findViewById(R.id.textView_delete));
        shadowOf(Looper.getMainLooper()).idle();
        tap(AccountSteps.dialogViewShowing("删除该评论？").findViewById(R.id.textView_right));
        waitWithClock(() -> "1".contentEquals(((TextView) detail.findViewById(R.id.slot_16)).getText()));
        assertEquals(1, ServerTestApp.post("Forum/ForumComment", "login_id=" + AccountInfo.getLoginId() + "&tid=201").getJSONArray("data").length());

        // Share into a chat: the share sheet's 聊天 opens the chat picker for this article; 王老师 is picked from the recent chats.
        tap(detail, R.id.iv_bottom_share);
        ActivityShare share = Robolectric.buildActivity(ActivityShare.class, nextStarted(detail)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View shareSheet = AccountSteps.dialogShowing("朋友圈").getWindow().getDecorView(); // the sheet, though the update prompt may come after it
        assertTrue(withText(shareSheet, "微信") != null && withText(shareSheet, "朋友圈") != null);
        tap(withText(shareSheet, "聊天"));
        Intent pickChat = nextStarted(share);
        assertEquals("201", pickChat.getStringExtra("articleId"));
        ActivityShareRecentContacts chats = Robolectric.buildActivity(ActivityShareRecentContacts.class, pickChat).setup().get();
        tap(withText(rowWithText(chats.findViewById(R.id.recycler_invitation_recent_contacts), "王老师"), "王老师"));
        tap(chats, R.id.btn_send);
        waitWithClock(() -> ShadowToast.showedToast("分享成功"));
        // "Enter the chat?": yes opens the chat with 王老师.
        ActivityShareRecentContacts.ShareRecentContactsViewModel picks = (ActivityShareRecentContacts.ShareRecentContactsViewModel) chats.getViewModel();
        waitWithClock(() -> Boolean.TRUE.equals(picks.dialogViewModel.showDialog.getValue()));
        tap(AccountSteps.dialogViewShowing(String.valueOf(picks.dialogViewModel.getTitle().getValue())).findViewById(R.id.textView_right));
        Intent chat = nextStarted(chats);
        assertEquals(AccountInfo.getCloudIdPrefix() + "101", chat.getStringExtra("account"));
    }

    @Test
    public void aTeacherRepliesToAStudentsCommentByTappingItsReplyIcon() throws Exception {
        ActivityMain main = signIn("13900000102");
        ActivityArticles articles = headlines(main);
        tap(rowWithText(columnList(articles, 0), "英国签证材料清单"));
        ActivityArticleDetail detail = Robolectric.buildActivity(ActivityArticleDetail.class, nextStarted(articles, main)).setup().get();
        View comment = rowWithText(detail.findViewById(R.id.recycle), "很有用，谢谢老师");
        assertEquals("小明", String.valueOf(((TextView) comment.findViewById(R.id.tv_comment_nickname)).getText()));
        // Someone else's comment offers reply, not delete.
        assertFalse(comment.findViewById(R.id.textView_delete).isShown());
        tap(comment.findViewById(R.id.iv_comment_reply));
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = AccountSteps.dialogViewWith(R.id.et_comment_content);
        EditText input = sheet.findViewById(R.id.et_comment_content);
        assertEquals("@小明", input.getText().toString());
        input.getText().append(" 不客气");
        tap(sheet.findViewById(R.id.tv_send));
        waitWithClock(() -> "2".contentEquals(((TextView) detail.findViewById(R.id.slot_16)).getText()));
        JSONArray comments = ServerTestApp.post("Forum/ForumComment", "login_id=" + AccountInfo.getLoginId() + "&tid=202").getJSONArray("data");
        assertEquals("<font color=\"#1582E8\">@小明</font> 不客气", comments.getJSONObject(1).getString("content"));
        rowWithText(detail.findViewById(R.id.recycle), "@小明 不客气");
    }

    @Test
    public void aTapOnTheAuthorsAvatarAboveAnArticleOpensTheAuthorsProfileAndARelatedArticleOpensIt() throws Exception {
        ActivityMain main = signIn();
        ActivityArticles articles = headlines(main);
        tap(rowWithText(columnList(articles, 0), "雅思写作备考计划"));
        ActivityArticleDetail detail = Robolectric.buildActivity(ActivityArticleDetail.class, nextStarted(articles, main)).setup().get();
        View header = rowWithText(detail.findViewById(R.id.recycle), "赵老师");
        View avatar = header.findViewById(R.id.civ_author_image);
        assertTrue(avatar.isShown() && avatar.getWidth() > 0);
        // A text article shows no video player.
        assertFalse(detail.findViewById(R.id.superPlayerView).isShown());
        // The tip under the avatar tells what a tap on it does; closed, it stays closed for this user.
        View tip = detail.findViewById(R.id.relativeLayout_tip);
        waitWithClock(tip::isShown);
        assertTrue(withText(tip, "点击作者头像可以向老师咨询") != null);
        tap(tip.findViewById(R.id.imageView_hideTip));
        assertFalse(tip.isShown());
        ServerTestApp.waitFor(() -> {
            try {
                return ServerTestApp.post("Index/ForumOne", "login_id=" + AccountInfo.getLoginId() + "&tid=204").getJSONObject("data").optJSONObject("tipData") == null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The avatar sits in the author's row, which takes the tap.
        tap(avatar);
        Intent profile = nextStarted(detail);
        assertEquals(ActivityUserInfoDetails.class.getName(), profile.getComponent().getClassName());
        assertEquals("103", profile.getStringExtra("userId"));

        // A tap on a related article under it (by the same author) opens that one.
        tap(withText(rowWithText(detail.findViewById(R.id.recycle), "托福口语提分技巧"), "托福口语提分技巧"));
        assertEquals("203", nextStarted(detail).getStringExtra("id"));
    }

    @Test
    public void theHeadlinesSearchBoxOpensSearchAndATappedColumnLoadsItsArticles() throws Exception {
        ActivityMain main = signIn();
        ActivityArticles articles = headlines(main);
        View search = articles.findViewById(R.id.textView_search);
        assertEquals("搜索文章、老师", String.valueOf(((TextView) search).getHint()));
        tap(search);
        assertEquals(ActivitySearch.class.getName(), nextStarted(articles, main).getComponent().getClassName());

        RecyclerView tabs = articles.findViewById(R.id.recyclerView_tabs);
        tap(rowWithText(tabs, "考试"));
        assertEquals("托福口语提分技巧", String.valueOf(((TextView) withText(rowWithText(columnList(articles, 2), "托福口语提分技巧"), "托福口语提分技巧")).getText()));
        assertTrue(((TextView) withText(tabs, "考试")).getCurrentTextColor() == articles.getResources().getColor(R.color.blue_1582e8));
    }

    @Test
    public void aComplaintWithATickedReasonIsAcceptedAndTheSuccessPageClosesTheForm() throws Exception {
        signIn();
        ActivityTousushenqing form = Robolectric.buildActivity(ActivityTousushenqing.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityTousushenqing.class).putExtra("id", "202").putExtra("title", "英国签证材料清单")).setup().get();
        // A finger on the reason's box, as the grid lays it out.
        waitWithClock(() -> withText(form.gridView, "涉黄") != null);
        AccountSteps.touch(withText(form.gridView, "涉黄"));
        tap(form, R.id.top_right_button_sec);
        Intent done = nextStarted(form);
        assertEquals(ActivityTousuchenggong.class.getName(), done.getComponent().getClassName());
        ActivityTousuchenggong success = Robolectric.buildActivity(ActivityTousuchenggong.class, done).setup().get();
        tap(success, R.id.btn_finishtohome);
        assertTrue(success.isFinishing());
        shadowOf(form).receiveResult(done, shadowOf(success).getResultCode(), shadowOf(success).getResultIntent());
        assertEquals(33, shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text laid out for real: the preview counts the description's lines to fold it
    public void anActionRecordsImagesArePreviewedAndTheRecordGoesToTheShareSheet() throws Exception {
        ActivityMain main = signIn();
        List<ImagePreviewActivity2.ImageInfo> images = Arrays.asList(new ImagePreviewActivity2.ImageInfo(ServerTestApp.server.url() + "/a.png", null, null, null, null),
                new ImagePreviewActivity2.ImageInfo(ServerTestApp.server.url() + "/b.png", null, null, null, null));
        // A description of more than four lines, which shows folded.
        String description = "第一天的行动：" + "早起背单词，午后练听力，晚上写一篇作文并复盘。".repeat(4);
        ActivityUserActionsRecordImagePreview.ImagePreviewLauncher.launchFromActivity(main, images, description, 1, "9", null, null, null);
        ActivityUserActionsRecordImagePreview preview = Robolectric.buildActivity(ActivityUserActionsRecordImagePreview.class, nextStarted(main)).setup().get();
        ActivityUserActionsRecordImagePreview.ImagePreviewViewModel model = (ActivityUserActionsRecordImagePreview.ImagePreviewViewModel) preview.getViewModel();
        assertEquals(2, model.getImageItems().size());
        assertEquals(description, String.valueOf(model.getDescriptionText().getValue()));
        // A finger on the folded description unfolds it.
        AccountSteps.touch(AccountSteps.findText(preview.getWindow().getDecorView(), description));
        assertTrue(model.unfoldState.getValue());
        tap(preview, R.id.ib_more);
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
        Intent fromWeChat = AccountSteps.answerFromWeChat("wx-code-7", "wechat_sdk_binding");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup().get();
        assertEquals("wx-code-7", WeChatManager.getInstance().pendingState);
        assertTrue(entry.isFinishing());
        ServerTestApp.waitFor(() -> model.getWechat().getValue() != null && "wx-code-7".contentEquals(model.getWechat().getValue()));
    }
}
