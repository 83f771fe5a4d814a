/*
 * Robolectric tests of the group screens, run on ServerTestApp. Each test signs in through
 * AccountSteps, and groupInfo builds team 501 in ImServer and opens its info page from the team
 * chat. Each later screen is built with Robolectric from the intent returned by AccountSteps.next.
 * Where a screen returns a result, the test passes it back by hand with receiveResult, because
 * activities built this way don't deliver results to each other. Checks read the view models and
 * also, through index, the server's page data for group 501, so each change is confirmed on both
 * sides.
 */
package com.welvefen.ddstudy;

import static com.welvefen.ddstudy.android.activity.AccountSteps.next;
import static com.welvefen.ddstudy.android.activity.AccountSteps.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.local.ImServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.welvefen.nim.session.extension.GroupCardAttachment;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.welvefen.ddstudy.android.activity.AccountSteps;
import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;
import com.welvefen.ddstudy.android.activity.ActivityEditGroupIntroduction;
import com.welvefen.ddstudy.android.activity.ActivityEditGroupNotice;
import com.welvefen.ddstudy.android.activity.ActivityGroupNotice;
import com.welvefen.ddstudy.android.activity.ActivityGroupInfo;
import com.welvefen.ddstudy.android.activity.ActivityGroupManagement;
import com.welvefen.ddstudy.android.activity.ActivityGroupMembers;
import com.welvefen.ddstudy.android.activity.ActivityGroupNickname;
import com.welvefen.ddstudy.android.activity.ActivityInputStudentInfo;
import com.welvefen.ddstudy.android.activity.ActivityGroupShare;
import com.welvefen.ddstudy.android.activity.ActivityLoginFirst;
import com.welvefen.ddstudy.android.activity.ActivityMain;
import com.welvefen.ddstudy.android.activity.ActivityMyContact;
import com.welvefen.ddstudy.android.activity.ActivityMyGroups;
import com.welvefen.ddstudy.android.activity.ActivitySetGroupManager;
import com.welvefen.ddstudy.android.activity.ActivityShareRecentContacts;
import com.welvefen.nim.business.session.activity.TeamMessageActivity;
import com.welvefen.ddstudy.view.SwitchView;
import com.welvefen.nim.session.SessionHelper;
import com.yalantis.ucrop.UCropActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import app.databinding.ActivityBlurredListBinding;
import app.databinding.GroupShareBinding;
import app.databinding.MyGroupsBinding;
import app.util.AccountInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The group pages a member reaches from the group's chat and the manager's pages, against the stand-in
 * server and IM stand-in: the group info page (muting, a signature, quitting), inviting a recent chat from
 * the members page, a notice with an attachment picked among the shared content, the join switch (student
 * info asked of joiners), the introduction editor, choosing a manager, a new group icon through the picker
 * and the cropper, the shared content, and my groups list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class GroupManagementTest {
    /**
     * The IM accounts that groupInfo puts in team 501. TEACHER also sends the group's messages and
     * is the other side of the P2P chats in the invite and share tests.
     */
    private static final String ME = "dd_1", TEACHER = "dd_101";

    @Test
    public void theGroupInfoPageShowsTheGroupAndMutesItsMessages() throws Exception {
        ActivityGroupInfo info = groupInfo("13800000001");
        ActivityGroupInfo.GroupInfoViewModel model = ActivityGroupInfo.viewModelOf(info);
        // Group data arrives asynchronously, so the other values are read only once the name is
        // there.
        ServerTestApp.waitFor(() -> model.getGroupName().getValue() != null);
        assertEquals("美本申请交流群", model.getGroupName().getValue().toString());
        assertEquals("2人", model.getMembersCountText().getValue().toString());
        // The account signed in here may not manage the group.
        assertFalse(model.getCanManageGroup().getValue());

        SwitchView mute = info.findViewById(R.id.switchView_mute); // 消息免打扰
        AccountSteps.touch(mute);
        // The switch's effect is checked in the IM team service: the team's notify type has to
        // reach Mute before the switch state is asserted.
        ServerTestApp.waitFor(() -> NIMClient.getService(TeamService.class).queryTeamBlock("501").getMessageNotifyType() == TeamMessageNotifyTypeEnum.Mute);
        assertTrue(mute.isOpened());
    }

    @Test
    public void aMemberPinsTheGroupsChatAndClearsItsHistory() throws Exception {
        // One message from TEACHER gives the chat a history of exactly one message to clear.
        ActivityGroupInfo info = groupInfo("13800000001", "欢迎新同学");
        ActivityGroupInfo.GroupInfoViewModel model = ActivityGroupInfo.viewModelOf(info);
        SwitchView pin = info.findViewById(R.id.slot_22); // 置顶聊天: the code compares no id; the layout's
        assertFalse(pin.isOpened());
        AccountSteps.touch(pin);
        assertTrue(pin.isOpened());
        // Pinning is kept as tag 1 on the team's recent contact.
        assertEquals(1L, NIMClient.getService(MsgService.class).queryRecentContact("501", SessionTypeEnum.Team).getTag());

        assertEquals(1, history().size());
        AccountSteps.tap(info, R.id.textView_clear);
        // The dialog is found by its text, not by being the latest one; its right button confirms
        // the clearing.
        AccountSteps.tap(shownDialogWithText("是否清空聊天记录？").findViewById(R.id.textView_right)); // 确定
        assertEquals(0, history().size());
    }

    /** The group chat's messages on this device. */
    private static List<IMMessage> history() throws Exception {
        // The result arrives in a callback; this list carries it out of the lambda, and waitFor
        // polls until it holds an entry.
        List<List<IMMessage>> answer = new ArrayList<>();
        // An empty anchor message at time Long.MAX_VALUE, read towards older messages, yields up
        // to 100 of the newest messages of the team session.
        NIMClient.getService(MsgService.class).queryMessageListEx(MessageBuilder.createEmptyMessage("501", SessionTypeEnum.Team, Long.MAX_VALUE),
                QueryDirectionEnum.QUERY_OLD, 100, true).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> result, Throwable e) {
                answer.add(result);
            }
        });
        ServerTestApp.waitFor(() -> !answer.isEmpty());
        return answer.get(0);
    }

    @Test
    public void aMembersNewGroupNicknameShowsOnTheOpenInfoPage() throws Exception {
        ActivityGroupInfo info = groupInfo("13800000001");
        ActivityGroupInfo.GroupInfoViewModel model = ActivityGroupInfo.viewModelOf(info);
        ServerTestApp.waitFor(() -> model.getTipText().getValue() != null);
        // Before the edit, the row shows the member's current group nickname.
        assertEquals("小明", model.getTipText().getValue().toString());
        AccountSteps.tap(info, R.id.linearLayout_nickname);
        // The form is built from the intent the info page started when the nickname row was
        // tapped.
        ActivityGroupNickname nickname = Robolectric.buildActivity(ActivityGroupNickname.class, next(info, ActivityGroupNickname.class.getName())).setup().get();
        ServerTestApp.waitFor(() -> nickname.findViewById(R.id.editText) != null); // the form's rows, laid out
        ((EditText) nickname.findViewById(R.id.editText)).setText("明明");
        AccountSteps.tap(nickname, R.id.textView_btn);
        // The row shows the nickname as the form previews it: the nickname, school and the time picked (from the server's list).
        ServerTestApp.waitFor(() -> "明明北京四中2028年".equals(String.valueOf(model.getTipText().getValue())));
        // After the save, nicknameText still holds this value; the new nickname reaches only the
        // tip text and the server.
        assertEquals("群公告", String.valueOf(model.getNicknameText().getValue()));
        // The server's page data holds the nickname too, so the save did more than change the
        // screen.
        assertEquals("明明", index().getString("nickname"));
    }

    @Test
    public void theGroupNicknameFormShowsTheMembersInterestLabels() throws Exception {
        ActivityGroupInfo info = groupInfo("13800000001");
        // The interests are stored on the server before the form opens. The two names are
        // URL-encoded as UTF-8 because the body is sent as written.
        ServerTestApp.post("Login/commitInterestV2", "login_id=" + AccountInfo.getLoginId() + "&country=" + java.net.URLEncoder.encode("美国,英国", "UTF-8"));
        AccountSteps.tap(info, R.id.linearLayout_nickname);
        ActivityGroupNickname nickname = Robolectric.buildActivity(ActivityGroupNickname.class, next(info, ActivityGroupNickname.class.getName())).setup().get();
        View form = nickname.getWindow().getDecorView();
        // The labels are looked up only after the section heading appears and AccountSteps.settle
        // has run, so rows filled in later are included.
        ServerTestApp.waitFor(() -> AccountSteps.findText(form, "我的兴趣") != null);
        AccountSteps.settle();
        assertNotNull(AccountSteps.findText(form, "美国"));
        assertNotNull(AccountSteps.findText(form, "英国"));
    }

    @Test
    public void aMemberSetsTheirSignatureInTheGroupABlankOneIsRefused() throws Exception {
        ActivityGroupInfo info = groupInfo("13800000001");
        ActivityGroupInfo.GroupInfoViewModel model = ActivityGroupInfo.viewModelOf(info);
        ServerTestApp.waitFor(() -> model.getGroupName().getValue() != null);
        AccountSteps.tap(info, R.id.linearLayout_signature);
        // The signature dialog is found by the id of its confirm button.
        View dialog = shownDialogWith(R.id.textView_confirm);
        EditText input = find(dialog, EditText.class);
        assertEquals("请输入心情签名", String.valueOf(input.getHint()));
        // A text of spaces counts as blank: confirming is refused with a toast, and the same
        // dialog takes the second try.
        input.setText("  ");
        AccountSteps.tap(dialog.findViewById(R.id.textView_confirm));
        ServerTestApp.waitFor(() -> ShadowToast.showedToast("请输入心情签名"));
        // Leading and trailing spaces are trimmed before saving, as both the view model and the
        // server value show.
        input.setText(" 冲刺早申 ");
        AccountSteps.tap(dialog.findViewById(R.id.textView_confirm));
        ServerTestApp.waitFor(() -> "冲刺早申".equals(String.valueOf(model.getSignatureText().getValue())));
        // A successful save closes the dialog through the view model's showDialog.
        assertFalse(model.getSignatureDialog().showDialog.getValue());
        assertEquals("冲刺早申", index().getString("sign"));
    }

    @Test
    public void aMemberQuitsTheGroupFromItsInfoPage() throws Exception {
        ActivityGroupInfo info = groupInfo("13800000001");
        ActivityGroupInfo.GroupInfoViewModel model = ActivityGroupInfo.viewModelOf(info);
        ServerTestApp.waitFor(() -> model.getGroupName().getValue() != null);
        AccountSteps.tap(info, R.id.textView_exit);
        // In this dialog the left button confirms the quit.
        AccountSteps.tap(shownDialogWithText("退出圈子").findViewById(R.id.textView_left)); // 退出圈子
        ServerTestApp.waitFor(() -> {
            try {
                // index throws checked exceptions, so the condition rethrows them as an
                // AssertionError and the test fails with the cause. The test takes pageShow 1 as
                // the server having recorded the quit.
                return index().getInt("pageShow") == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        ServerTestApp.waitWithClock(info::isFinishing); // the exit runs two seconds after the app has the server's answer
        // The toast is checked only after the page is finishing.
        ServerTestApp.waitFor(() -> ShadowToast.showedToast("已退群"));
    }

    @Test
    public void aNoticeWithASharedArticleAttachedOpensTheArticleForAMember() throws Exception {
        // The same account as in management signs in, so the notice can be edited.
        ActivityGroupInfo info = groupInfo("13900000101");
        // Article 201 is shared into group 501 on the server first, so the share picker has one
        // item to attach.
        ServerTestApp.post("Authentication/gcShareAdd", "login_id=" + AccountInfo.getLoginId() + "&groupId=501&shareType=1&shareId=201&content=");
        ActivityGroupInfo.GroupInfoViewModel model = ActivityGroupInfo.viewModelOf(info);
        ServerTestApp.waitFor(() -> model.getGroupName().getValue() != null);
        AccountSteps.tap(info, R.id.textView_notice);
        ActivityGroupNotice notice = Robolectric.buildActivity(ActivityGroupNotice.class, next(info, ActivityGroupNotice.class.getName())).setup().get();
        ActivityGroupNotice.NoticeViewModel shown = (ActivityGroupNotice.NoticeViewModel) notice.getViewModel();
        ServerTestApp.waitFor(() -> shown.getContent().getValue() != null);
        AccountSteps.tap(notice, R.id.ib_more); // the title bar's edit button
        ActivityEditGroupNotice edit = Robolectric.buildActivity(ActivityEditGroupNotice.class, next(notice, ActivityEditGroupNotice.class.getName())).setup().get();
        ActivityEditGroupNotice.NoticeViewModel editing = (ActivityEditGroupNotice.NoticeViewModel) edit.getViewModel();

        // The attachment is picked among the group's shared content.
        AccountSteps.tap(edit, R.id.textView_attachment);
        Intent pickIntent = next(edit, ActivityGroupShare.class.getName());
        ActivityGroupShare share = Robolectric.buildActivity(ActivityGroupShare.class, pickIntent).setup().get();
        ActivityGroupShare.ShareViewModel shared = (ActivityGroupShare.ShareViewModel) share.getViewModel();
        // The picker's items may hold other entries besides ShareItem, so the wait is for the
        // first ShareItem.
        ServerTestApp.waitFor(() -> shared.getItems().stream().anyMatch(i -> i instanceof ActivityGroupShare.ShareItem));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the rows are laid out and bound
        // Tapping row 0 picks that share and finishes the picker with its result.
        AccountSteps.tap(AccountSteps.row(((GroupShareBinding) share.getBinding()).recyclerView, 0));
        assertTrue(share.isFinishing());
        // The picker's result is passed to the edit page by hand, and only then does the edit page
        // report an attachment.
        shadowOf(edit).receiveResult(pickIntent, shadowOf(share).getResultCode(), shadowOf(share).getResultIntent());
        assertTrue(editing.getHasAttachment().getValue());

        AccountSteps.typeInFirstInput(edit.findViewById(android.R.id.content), "请先读这篇申请指南");
        AccountSteps.tap(edit, R.id.btn_send); // 发布
        ServerTestApp.waitFor(edit::isFinishing);
        // The info page opened earlier shows the new notice without being built again.
        ServerTestApp.waitFor(() -> "请先读这篇申请指南".equals(String.valueOf(model.getNoticeText().getValue())));

        // The notice is then read by a member, who opens the notice page straight from an intent
        // with the group id.
        signIn("13800000001");
        ActivityGroupNotice read = Robolectric.buildActivity(ActivityGroupNotice.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityGroupNotice.class).putExtra("groupId", "501")).setup().get();
        ActivityGroupNotice.NoticeViewModel member = (ActivityGroupNotice.NoticeViewModel) read.getViewModel();
        ServerTestApp.waitFor(() -> member.getContent().getValue() != null);
        assertEquals("请先读这篇申请指南", member.getContent().getValue().toString());
        // The attachment appears as this label, and tapping it opens the article with the id
        // shared above.
        assertEquals("[附件]", ((TextView) read.findViewById(R.id.textView_attachment)).getText().toString());
        AccountSteps.tap(read, R.id.textView_attachment);
        assertEquals("201", next(read, ActivityArticleDetail.class.getName()).getStringExtra("id"));
    }

    @Test
    public void theManagerEditsTheIntroductionThatMembersRead() throws Exception {
        ActivityGroupManagement manage = management();
        ActivityGroupManagement.GroupManagementViewModel model = (ActivityGroupManagement.GroupManagementViewModel) manage.getViewModel();
        AccountSteps.tap(manage, R.id.textView_introduction);
        Intent editIntent = next(manage, ActivityEditGroupIntroduction.class.getName());
        ActivityEditGroupIntroduction edit = Robolectric.buildActivity(ActivityEditGroupIntroduction.class, editIntent).setup().get();
        // The editor opens filled with the current introduction.
        EditText text = find(edit.findViewById(android.R.id.content), EditText.class);
        assertEquals("一起交流美国本科申请。", text.getText().toString());
        text.setText("每周日晚交流申请进度。");
        AccountSteps.tap(edit, R.id.btn_send); // 完成
        ServerTestApp.waitFor(edit::isFinishing);
        // The new text reaches the management page only through the returned result, passed back
        // by hand.
        shadowOf(manage).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("每周日晚交流申请进度。", String.valueOf(model.getIntroLiveData().getValue()));

        // The server keeps the introduction under introInfo.content.
        assertEquals("每周日晚交流申请进度。", index().getJSONObject("introInfo").getString("content"));
    }

    @Test
    public void aGroupThatAsksForStudentInfoSendsAJoinerWithoutItToFillItIn() throws Exception {
        ActivityGroupManagement manage = management();
        SwitchView joinSwitch = manage.findViewById(R.id.switchView_invitation);
        // The switch starts off for this group.
        assertFalse(joinSwitch.isOpened());
        AccountSteps.touch(joinSwitch);
        ServerTestApp.waitFor(() -> {
            try {
                // Turning the switch on makes the server's introInfo.joinTxt carry the
                // student-info requirement.
                return index().getJSONObject("introInfo").getString("joinTxt").equals("需完善学生信息后加入");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(joinSwitch.isOpened());

        signIn("13900000102"); // 李老师 has given no student info
        // The joiner opens the nickname form straight from an intent carrying the group id.
        ActivityGroupNickname nickname = Robolectric.buildActivity(ActivityGroupNickname.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityGroupNickname.class).putExtra("groupId", "501")).setup().get();
        ServerTestApp.waitFor(() -> nickname.findViewById(R.id.editText) != null); // the form's rows, laid out
        // Submitting without student info shows the prompt dialog instead of joining.
        AccountSteps.tap(nickname, R.id.textView_btn);
        ServerTestApp.waitFor(() -> AccountSteps.dialogShowing("请先完善学生信息再加入该群") != null);
        AccountSteps.tap(shownDialogWithText("请先完善学生信息再加入该群").findViewById(R.id.textView_right)); // 去完善
        // The prompt's right button opens the student info form with sourceType 3.
        assertEquals(3, next(nickname, ActivityInputStudentInfo.class.getName()).getIntExtra("sourceType", 0));
        // The member count is unchanged, so the refused joiner was not added.
        assertEquals("2人", index().getJSONObject("groupInfo").getString("count"));
    }

    @Test
    public void theOwnerMakesAMemberAManager() throws Exception {
        ActivityGroupManagement manage = management();
        ActivityGroupManagement.GroupManagementViewModel model = (ActivityGroupManagement.GroupManagementViewModel) manage.getViewModel();
        AccountSteps.tap(manage, R.id.textView_setManager);
        Intent pickIntent = next(manage, ActivitySetGroupManager.class.getName());
        ActivitySetGroupManager pick = Robolectric.buildActivity(ActivitySetGroupManager.class, pickIntent).setup().get();
        ActivitySetGroupManager.SetGroupManagerViewModel members = (ActivitySetGroupManager.SetGroupManagerViewModel) pick.getViewModel();
        // Both members are listed before any row is tapped.
        ServerTestApp.waitFor(() -> members.getMembers().size() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the rows are laid out and bound
        RecyclerView list = ((ActivityBlurredListBinding) pick.getBinding()).listView;
        // Tapping list row 2 marks members entry 1 as admin in the view model, as the next
        // assertion checks.
        AccountSteps.tap(AccountSteps.row(list, 2)); // 小明, under the owner's row
        assertTrue(members.getMembers().get(1).isAdmin().getValue());

        AccountSteps.tap(pick, R.id.btn_send); // 完成
        // The confirm dialog names both chosen managers, and its right button confirms.
        AccountSteps.tap(shownDialogWithText("确定选择王老师和小明为管理员吗？").findViewById(R.id.textView_right)); // 确定
        ServerTestApp.waitFor(pick::isFinishing);
        shadowOf(manage).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // The management page stays open after taking the result.
        assertFalse(manage.isFinishing());

        JSONArray list2 = ServerTestApp.post("Authentication/groupChatMember", "login_id=" + AccountInfo.getLoginId() + "&groupId=501")
                .getJSONObject("data").getJSONArray("list");
        // Every member in the server's list must now have isAdmin 1.
        for (int i = 0; i < list2.length(); i++)
            assertEquals(1, list2.getJSONObject(i).getInt("isAdmin"));
    }

    @Test
    public void theOwnerInvitesARecentChatIntoTheGroup() throws Exception {
        ActivityGroupInfo info = groupInfo("13900000101");
        // dd_102 sends TEACHER a P2P message, so a recent chat with item id 102 can appear in the
        // chooser.
        ImServer.sendMessage("dd_102", MessageBuilder.createTextMessage(TEACHER, SessionTypeEnum.P2P, "王老师好"));
        ServerTestApp.waitFor(() -> ActivityGroupInfo.viewModelOf(info).getGroupName().getValue() != null);
        AccountSteps.tap(info, R.id.relativeLayout_group); // the group row opens its members
        ActivityGroupMembers members = Robolectric.buildActivity(ActivityGroupMembers.class, next(info, ActivityGroupMembers.class.getName())).setup().get();
        ServerTestApp.waitFor(() -> members.findViewById(R.id.ib_more).isShown()); // shown once the server says the owner may invite
        AccountSteps.tap(members, R.id.ib_more); // the title bar's invite button
        ActivityShareRecentContacts chats = Robolectric.buildActivity(ActivityShareRecentContacts.class, next(members, ActivityShareRecentContacts.class.getName())).setup().get();
        ActivityShareRecentContacts.ShareRecentContactsViewModel picks = (ActivityShareRecentContacts.ShareRecentContactsViewModel) chats.getViewModel();
        // The chooser's title shows it was opened for inviting.
        assertEquals("邀请入圈", picks.titleBar.getTitle().getValue());
        // Polls for up to 10 s for the chat with item id 102. Each turn advances the main looper
        // by 100 ms and sleeps 20 ms, and the loop fails with its message once the time is up.
        for (long end = System.currentTimeMillis() + 10_000; picks.contactItems.stream().noneMatch(c -> c.itemId.equals("102")); Thread.sleep(20)) {
            assertTrue("timed out waiting for the recent chats", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list is queried 200 ms after the screen opens
        }
        // The recent chat's row: the box that holds the name and takes the binding's click (taps only when the server lets it be picked).
        AccountSteps.tap(AccountSteps.tappable(chats.findViewById(R.id.recycler_invitation_recent_contacts), "李老师"));
        AccountSteps.tap(chats, R.id.btn_send);
        ServerTestApp.waitFor(chats::isFinishing);
        // The toast reports one person invited.
        ServerTestApp.waitFor(() -> ShadowToast.showedToast("已邀请1人加入群聊"));
        // The server's member count goes from two to three.
        assertEquals("3人", index().getJSONObject("groupInfo").getString("count"));
    }

    @Test
    public void theGroupsCardSharedFromItsInfoPageReachesAFriend() throws Exception {
        ActivityGroupInfo info = groupInfo("13900000101");
        ImServer.sendMessage("dd_102", MessageBuilder.createTextMessage(TEACHER, SessionTypeEnum.P2P, "王老师好"));
        ServerTestApp.waitFor(() -> ActivityGroupInfo.viewModelOf(info).getGroupName().getValue() != null);
        // On the info page, this title-bar button opens the same chooser, here for sharing the
        // group's card.
        AccountSteps.tap(info, R.id.ib_more); // the title bar's share button
        ActivityShareRecentContacts chats = Robolectric.buildActivity(ActivityShareRecentContacts.class, next(info, ActivityShareRecentContacts.class.getName())).setup().get();
        ActivityShareRecentContacts.ShareRecentContactsViewModel picks = (ActivityShareRecentContacts.ShareRecentContactsViewModel) chats.getViewModel();
        for (long end = System.currentTimeMillis() + 10_000; picks.contactItems.stream().noneMatch(c -> c.itemId.equals("102")); Thread.sleep(20)) {
            assertTrue("timed out waiting for the recent chats", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list is queried 200 ms after the screen opens
        }
        // The recent chat's row: the box that holds the name and takes the binding's click (taps only when the server lets it be picked).
        AccountSteps.tap(AccountSteps.tappable(chats.findViewById(R.id.recycler_invitation_recent_contacts), "李老师"));
        AccountSteps.tap(chats, R.id.btn_send);
        ServerTestApp.waitFor(() -> ShadowToast.showedToast("分享成功"));

        // The IM then logs in as dd_102, so the test can read what that account received.
        NIMClient.getService(com.netease.nimlib.sdk.auth.AuthService.class).login(new com.netease.nimlib.sdk.auth.LoginInfo("dd_102", "t"));
        ServerTestApp.waitFor(() -> "dd_102".equals(ImServer.get().currentAccount()));
        // The latest message of the P2P chat with TEACHER has to be a group card carrying group
        // 501's id and name.
        RecentContact recent = NIMClient.getService(MsgService.class).queryRecentContact(TEACHER, SessionTypeEnum.P2P);
        assertTrue(recent.getAttachment() instanceof GroupCardAttachment);
        assertEquals("501", ((GroupCardAttachment) recent.getAttachment()).getValue().getString("groupId"));
        assertEquals("美本申请交流群", ((GroupCardAttachment) recent.getAttachment()).getValue().getString("title"));
    }

    /** The device's media store: one picture, served from a file. */
    public static class Media extends ContentProvider {
        /**
         * Set by the test before the provider is used; every query and open serves this one file.
         */
        static File picture;

        @Override public boolean onCreate() { return true; }
        /**
         * Each row needs as many values as the caller asked for columns, or MatrixCursor throws.
         * URIs ending in media get an id and a path (two columns); any other URI gets a path alone
         * (one column).
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getLastPathSegment().equals("media")) cursor.addRow(new Object[]{1L, picture.getPath()});
            else cursor.addRow(new Object[]{picture.getPath()});
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The file is opened read-only whatever mode the caller asks for.
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * Every URI reports a PNG, matching the file the test writes.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Writes do nothing: insert returns null, and delete and update report no rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void theManagerPicksAndCropsANewGroupIcon() throws Exception {
        Media.picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "team.png");
        try (FileOutputStream out = new FileOutputStream(Media.picture)) {
            // A 64 by 48 picture is written first, so the picker has exactly one image to show.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registers the provider under the authority media.
        Robolectric.setupContentProvider(Media.class, "media");
        // The permissions are granted in advance, so the picker opens without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityGroupManagement manage = management();
        ActivityGroupManagement.GroupManagementViewModel model = (ActivityGroupManagement.GroupManagementViewModel) manage.getViewModel();
        AccountSteps.tap(manage, R.id.relativeLayout_groupPic);
        // The icon row starts the picker for a result, and the test checks the intent's target
        // class.
        ShadowActivity.IntentForResult open = shadowOf(manage).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), open.intent.getComponent().getClassName());

        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, open.intent).setup().get();
        View content = picker.findViewById(android.R.id.content);
        AccountSteps.tapCell(find(content, GridView.class).getChildAt(1)); // cell 0 is the camera
        // The picker's confirm button is found by how its text begins; tapping it starts the
        // cropper for a result.
        for (View v : content.getTouchables())
            if (v instanceof TextView && ((TextView) v).getText().toString().startsWith("确定")) AccountSteps.tap(v);
        ShadowActivity.IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The cropper is started with an aspect ratio X of 1.
        assertEquals(1f, crop.intent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0f), 0f);

        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        for (View v : cropper.findViewById(android.R.id.content).getTouchables())
            if (v instanceof TextView && "完成".equals(((TextView) v).getText().toString())) AccountSteps.tap(v);
        // Tapping the finish text makes the cropper return RESULT_OK. That result is passed back
        // to the picker by hand, which then finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(picker).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertTrue(picker.isFinishing());

        // The upload counts as done once the view model's avatar is non-empty, and that value must
        // match the server's.
        ServerTestApp.waitFor(() -> model.getAvatarLiveData().getValue() != null && !model.getAvatarLiveData().getValue().isEmpty());
        assertEquals(model.getAvatarLiveData().getValue(), index().getJSONObject("groupInfo").getString("avatar"));
    }

    @Test
    public void aMemberDeletesTheirShareFromTheSharedContent() throws Exception {
        ActivityGroupInfo info = groupInfo("13800000001");
        // The signed-in member shares article 201 on the server, so the one share listed is their
        // own.
        ServerTestApp.post("Authentication/gcShareAdd", "login_id=" + AccountInfo.getLoginId() + "&groupId=501&shareType=1&shareId=201&content=");
        ServerTestApp.waitFor(() -> ActivityGroupInfo.viewModelOf(info).getGroupName().getValue() != null);
        AccountSteps.tap(info, R.id.imageView_all); // all the shared content
        ActivityGroupShare share = Robolectric.buildActivity(ActivityGroupShare.class, next(info, ActivityGroupShare.class.getName())).setup().get();
        ActivityGroupShare.ShareViewModel shared = (ActivityGroupShare.ShareViewModel) share.getViewModel();
        ServerTestApp.waitFor(() -> shared.getItems().stream().anyMatch(i -> i instanceof ActivityGroupShare.ShareItem));
        ActivityGroupShare.ShareItem item = (ActivityGroupShare.ShareItem) shared.getItems().get(0);
        // isOwn is true because the signed-in member added the share above.
        assertTrue(item.isOwn());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the rows are laid out and bound
        RecyclerView list = ((GroupShareBinding) share.getBinding()).recyclerView;
        // A long press on row 0 opens an action sheet. The sheet's option is then found by its
        // text and the confirm dialog by its button id.
        AccountSteps.longPress(AccountSteps.row(list, 0));
        AccountSteps.tapText(shownDialogWithText("删除"), "删除"); // the action sheet's option
        View confirm = shownDialogWith(R.id.textView_right);
        assertEquals("确定", ((TextView) confirm.findViewById(R.id.textView_right)).getText().toString());
        AccountSteps.tap(confirm.findViewById(R.id.textView_right));
        // After the delete no ShareItem is left, neither in the view model nor on the server.
        ServerTestApp.waitFor(() -> shared.getItems().stream().noneMatch(i -> i instanceof ActivityGroupShare.ShareItem));
        assertEquals(0, index().getJSONObject("shareInfo").getJSONArray("list").length());
    }

    @Test
    public void myGroupsListsTheGroupsIAmInAndOpensItsChat() throws Exception {
        signIn("13800000001");
        ActivityMyContact contacts = Robolectric.buildActivity(ActivityMyContact.class).setup().get();
        ServerTestApp.waitFor(() -> contacts.findViewById(R.id.relativeLayout_myGroups) != null); // the header row, laid out
        AccountSteps.tap(contacts, R.id.relativeLayout_myGroups);
        ActivityMyGroups groups = Robolectric.buildActivity(ActivityMyGroups.class, next(contacts, ActivityMyGroups.class.getName())).setup().get();
        ActivityMyGroups.MyGroupsViewModel model = (ActivityMyGroups.MyGroupsViewModel) groups.getViewModel();
        // Exactly one group is listed for this member, shown under the group's name.
        ServerTestApp.waitFor(() -> !model.groupItems.isEmpty());
        assertEquals(1, model.groupItems.size());
        assertEquals("美本申请交流群", String.valueOf(model.groupItems.get(0).getNickname().getValue()));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the rows are laid out and bound
        RecyclerView list = ((MyGroupsBinding) groups.getBinding()).groupList;
        AccountSteps.tap(AccountSteps.row(list, 0));
        // Tapping the row opens the team chat with the group id as its account.
        Intent chat = next(groups, TeamMessageActivity.class.getName());
        assertEquals("501", chat.getStringExtra("account"));
    }

    /** The info page a member opens from the title bar of the group's chat. */
    private static ActivityGroupInfo groupInfo(String mobile, String... teacherSays) throws Exception {
        // Each call signs in again with the given mobile, so one helper serves both owner and
        // member tests.
        ActivityMain main = signIn(mobile);
        // The IM needs an account before the team is created and messages are sent, so the helper
        // waits for one.
        ServerTestApp.waitFor(() -> ImServer.get().currentAccount() != null);
        // Team 501 gets both accounts; the same id is used by every test and by index.
        ImServer.createTeam("501", "美本申请交流群", null, TEACHER, Arrays.asList(TEACHER, ME), null);
        // Each extra argument becomes one team message from TEACHER, sent before the chat opens.
        for (String text : teacherSays) ImServer.sendMessage(TEACHER, MessageBuilder.createTextMessage("501", SessionTypeEnum.Team, text));
        SessionHelper.startTeamSession(main, "501");
        TeamMessageActivity chat = Robolectric.buildActivity(TeamMessageActivity.class, next(main, TeamMessageActivity.class.getName())).setup().get();
        // The info page is reached the way a member reaches it: team session, chat screen, then
        // the title-bar button.
        AccountSteps.tap(chat, R.id.ib_more); // the title bar's group button
        return Robolectric.buildActivity(ActivityGroupInfo.class, next(chat, ActivityGroupInfo.class.getName())).setup().get();
    }

    /** The group's management page, opened by its owner from the group info page. */
    private static ActivityGroupManagement management() throws Exception {
        ActivityGroupInfo info = groupInfo("13900000101");
        ActivityGroupInfo.GroupInfoViewModel model = ActivityGroupInfo.viewModelOf(info);
        // The helper waits until the server grants this account management rights before the row
        // is tapped.
        ServerTestApp.waitFor(() -> Boolean.TRUE.equals(model.getCanManageGroup().getValue()));
        AccountSteps.tap(info, R.id.linearLayout_manage); // 群管理
        ActivityGroupManagement manage = Robolectric.buildActivity(ActivityGroupManagement.class, next(info, ActivityGroupManagement.class.getName())).setup().get();
        ActivityGroupManagement.GroupManagementViewModel managing = (ActivityGroupManagement.GroupManagementViewModel) manage.getViewModel();
        // It then waits for the page's data, so callers get a loaded view model.
        ServerTestApp.waitFor(() -> managing.getNicknameLiveData().getValue() != null);
        return manage;
    }

    /** The group's page data as the server now gives it. */
    private static JSONObject index() throws Exception {
        // Posts the current login id and group 501, and returns only the response's data object.
        // The tests read nickname, sign, pageShow, introInfo, groupInfo and shareInfo from it.
        return ServerTestApp.post("Authentication/groupChatIndex", "login_id=" + AccountInfo.getLoginId() + "&groupId=501").getJSONObject("data");
    }

    /** AccountSteps.dialogViewWith: the decor view of the shown dialog that holds a view of this id (not merely the latest dialog). */
    private static View shownDialogWith(int id) throws InterruptedException {
        return AccountSteps.dialogViewWith(id);
    }

    /** AccountSteps.dialogViewShowing: the decor view of the shown dialog that shows this text. */
    private static View shownDialogWithText(String text) throws InterruptedException {
        return AccountSteps.dialogViewShowing(text);
    }

    /** Signs in through the login screen and opens the main screen it goes to. */
    private static ActivityMain signIn(String mobile) throws Exception {
        return AccountSteps.mainScreen(mobile);
    }
}
